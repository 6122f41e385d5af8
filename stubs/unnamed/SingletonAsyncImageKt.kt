// Stand-in for Coil's coil.compose.SingletonAsyncImageKt.AsyncImage-gl8XCv8, which Java can't name: AsyncImage_gl8XCv8 hands on to the real AsyncImage.
@file:JvmName("SingletonAsyncImageKt")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.EqualityDelegate
import kotlin.Unit

/** Same arguments as the real function; a parameter whose bit is set in [default] takes the real default. */
@Suppress("UNUSED_PARAMETER")
@JvmName("AsyncImage_gl8XCv8")
fun asyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier?,
    transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?,
    onState: ((AsyncImagePainter.State) -> Unit)?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: FilterQuality,
    clipToBounds: Boolean,
    modelEqualityDelegate: EqualityDelegate?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
): Unit = composer.call {
    // The changed and changed1 masks are ignored here: composer.call always passes 1. A null
    // modifier, transform, alignment, contentScale or modelEqualityDelegate takes the default even
    // when its bit is clear, where Coil's parameters are non-null.
    coil.compose.AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = if (default.isDefault(2) || modifier == null) Modifier else modifier,
        transform = if (default.isDefault(3) || transform == null) AsyncImagePainter.DefaultTransform else transform,
        onState = if (default.isDefault(4)) null else onState,
        alignment = if (default.isDefault(5) || alignment == null) Alignment.Center else alignment,
        contentScale = if (default.isDefault(6) || contentScale == null) ContentScale.Fit else contentScale,
        alpha = if (default.isDefault(7)) DefaultAlpha else alpha,
        colorFilter = if (default.isDefault(8)) null else colorFilter,
        filterQuality = if (default.isDefault(9)) FilterQuality.Low else filterQuality,
        clipToBounds = if (default.isDefault(10)) true else clipToBounds,
        modelEqualityDelegate = if (default.isDefault(11) || modelEqualityDelegate == null) coil.compose.DefaultModelEqualityDelegate else modelEqualityDelegate,
    )
}
