// Stand-in name for the material icon Icons.Filled.Download (androidx.compose.material.icons.filled.DownloadKt); Kotlin uses it too.
package unnamed;

public final class DownloadIcon {
    private DownloadIcon() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector get() {
        return androidx.compose.material.icons.filled.DownloadKt.getDownload(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
