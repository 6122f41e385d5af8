// Stand-in for the body of the inline Updater.set(compositeKeyHash, SetCompositeKeyHash) that the compiler outlines.
package unnamed;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void updateCompositeKeyHash(int rememberedHash, androidx.compose.runtime.Composer composer, int hash, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(rememberedHash));
        composer.apply(Integer.valueOf(hash), setter);
    }
}
