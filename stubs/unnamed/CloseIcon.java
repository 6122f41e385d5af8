// Stand-in name for the material icon Icons.Filled.Close (androidx.compose.material.icons.filled.CloseKt).
package unnamed;

public final class CloseIcon {
    private CloseIcon() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector get() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
