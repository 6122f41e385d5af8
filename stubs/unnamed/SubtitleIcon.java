// Stand-in name for the material icon Icons.Filled.Subtitles (androidx.compose.material.icons.filled.SubtitlesKt).
package unnamed;

public final class SubtitleIcon {
    private SubtitleIcon() {
    }

    public static ImageVector get() {
        return new ImageVector(androidx.compose.material.icons.filled.SubtitlesKt.getSubtitles(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
