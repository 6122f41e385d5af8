// Stand-in name for the alignment that Arrangement.spacedBy(space) gives its SpacedAligned: DEFAULT marks that one.
package unnamed;

public final class SpacedAlignments {
    /** The alignment of spacedBy(space); Arrangement.SpacedAligned hands on to spacedBy. */
    public static final SpacedAlignments DEFAULT = new SpacedAlignments();

    private SpacedAlignments() {
    }
}
