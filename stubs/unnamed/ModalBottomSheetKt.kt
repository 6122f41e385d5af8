// Java-callable stand-in for androidx.compose.material3.ModalBottomSheetKt: ModalBottomSheet with the Java's 12 arguments and the real $default mask (13 parameters).
@file:JvmName("ModalBottomSheetKt")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlin.Unit

/**
 * The Java leaves out tonalElevation (real 7), whose bit is set, so it takes the real default. Every
 * parameter whose bit is set in [default] (real numbering) takes the real default instead of the
 * Java's placeholder. [dragHandle] and [content] are real composable lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@JvmName("ModalBottomSheet")
fun ModalBottomSheet(
    onDismissRequest: Function0<*>,
    modifier: Modifier?,
    sheetState: SheetState?,
    sheetMaxWidth: Dp,
    shape: RoundedCornerShape?,
    containerColor: Color,
    contentColor: Color,
    scrimColor: Color,
    dragHandle: Any?,
    contentWindowInsets: (@Composable () -> WindowInsets)?,
    properties: ModalBottomSheetProperties?,
    content: Any,
    composer: Composer,
    changed: Int,
    default: Int,
): Unit = composer.call {
    val sheetColor = if (default.isDefault(5)) BottomSheetDefaults.ContainerColor else containerColor
    // The Java's changed mask is ignored: composer.call always passes 1. A null modifier,
    // sheetState, shape, contentWindowInsets or properties also falls back to the default even
    // when its bit is clear, where the real function's parameters are non-null.
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onDismissRequest as () -> Unit,
        modifier = if (default.isDefault(1) || modifier == null) Modifier else modifier,
        sheetState = if (default.isDefault(2) || sheetState == null) rememberModalBottomSheetState() else sheetState,
        sheetMaxWidth = if (default.isDefault(3)) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth,
        shape = if (default.isDefault(4) || shape == null) BottomSheetDefaults.ExpandedShape else shape,
        containerColor = sheetColor,
        contentColor = if (default.isDefault(6)) contentColorFor(sheetColor) else contentColor,
        scrimColor = if (default.isDefault(8)) BottomSheetDefaults.ScrimColor else scrimColor,
        dragHandle = if (default.isDefault(9)) {
            { BottomSheetDefaults.DragHandle() }
        } else {
            dragHandle?.composable<@Composable () -> Unit>()
        },
        contentWindowInsets = if (default.isDefault(10) || contentWindowInsets == null) {
            { BottomSheetDefaults.windowInsets }
        } else {
            contentWindowInsets
        },
        properties = if (default.isDefault(11) || properties == null) ModalBottomSheetDefaults.properties else properties,
        content = content.composable<@Composable ColumnScope.() -> Unit>(),
    )
}
