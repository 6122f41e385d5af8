// Stand-in name for androidx.compose.material3.TextKt: Text with the Java's 14 arguments and the real $default mask (17 parameters).
@file:JvmName("TextKt")

package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import kotlin.Unit

/**
 * The Java leaves out fontStyle (real 4), one of textDecoration/textAlign (8, 9) and one of
 * onTextLayout/style (15, 16); their bits are set in every call, so they take the real defaults, as
 * [decorationOrAlign] and [onTextLayoutOrStyle] do. Every parameter whose bit is set in [default]
 * (real numbering) takes the real default instead of the Java's placeholder.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier?,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeights?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    decorationOrAlign: Any?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayoutOrStyle: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
): Unit = composer.call {
    androidx.compose.material3.Text(
        text = text,
        modifier = if (default.isDefault(1) || modifier == null) androidx.compose.ui.Modifier else modifier.real,
        color = if (default.isDefault(2)) Color.Unspecified else color,
        fontSize = if (default.isDefault(3)) TextUnit.Unspecified else fontSize,
        fontWeight = if (default.isDefault(5)) null else fontWeight?.real,
        fontFamily = if (default.isDefault(6)) null else fontFamily,
        letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else letterSpacing,
        lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else lineHeight,
        overflow = if (default.isDefault(11)) TextOverflow.Clip else overflow,
        softWrap = if (default.isDefault(12)) true else softWrap,
        maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
        minLines = if (default.isDefault(14)) 1 else minLines,
        style = LocalTextStyle.current,
    )
}
