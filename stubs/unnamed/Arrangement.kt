// Stand-in name for androidx.compose.foundation.layout.Arrangement: Top, SpaceBetween and Start hold the real arrangements; SpacedAligned(space, true, DEFAULT) is spacedBy(space).
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement as RealArrangement

object Arrangement {
    @JvmField
    val Top = Vertical(RealArrangement.Top)

    @JvmField
    val SpaceBetween = HorizontalOrVertical(RealArrangement.SpaceBetween)

    @JvmField
    val Start = Horizontal(RealArrangement.Start)

    open class Horizontal(@JvmField val real: RealArrangement.Horizontal)

    class HorizontalOrVertical(real: RealArrangement.HorizontalOrVertical) : Horizontal(real)

    open class Vertical(@JvmField val real: RealArrangement.Vertical)

    /** The real constructor is private; spacedBy(space) builds SpacedAligned(space, true, its alignment). */
    @Suppress("UNUSED_PARAMETER")
    class SpacedAligned(space: Float, rtlMirror: Boolean, alignment: SpacedAlignments?) : Vertical(RealArrangement.spacedBy(Dp(space)))
}
