/*
 * Lets the user pick a subtitle text size and colour, with a preview that redraws from the current
 * choice. Both values are read from SubtitleSettings once, into Compose state. Each tap on a size
 * chip or colour swatch updates that state and writes the value to SubtitleSettings at once, so
 * there is no separate save step. SubtitlePreview is stateless and only renders the size and
 * colour passed to it.
 */
package com.quavelio.user

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavelio.core.AppColors

@Composable
fun SubtitleSettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // remember reads the stored values only when the screen enters composition. A change made to
    // the preferences elsewhere while this screen is shown is not picked up.
    var sizeSp by remember { mutableIntStateOf(SubtitleSettings.textSizeSp(context)) }
    var color by remember { mutableIntStateOf(SubtitleSettings.textColor(context)) }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "الرجوع", tint = AppColors.textPrimary)
            }
            Text("إعدادات الترجمة", color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Column(Modifier.padding(horizontal = 16.dp)) {
            // Color(Int) unpacks the stored ARGB int. For example, 0xFFFFEB3B becomes an opaque
            // colour with those red, green and blue bytes.
            SubtitlePreview(sizeSp, Color(color))
            Spacer(Modifier.height(20.dp))
            Text("حجم النص", color = AppColors.textSecondary, fontSize = 13.sp)
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The highlight comes from comparing each listed size with the state. If the
                // stored size is not one of textSizes, no chip is highlighted until the user taps
                // one.
                SubtitleSettings.textSizes.forEach { s ->
                    val selected = s == sizeSp
                    // Selection is shown two ways, through a translucent gold fill and a gold
                    // border, while the other chips keep the card colour and a light border.
                    Surface(
                        onClick = { sizeSp = s; SubtitleSettings.setTextSizeSp(context, s) },
                        shape = RoundedCornerShape(10.dp),
                        color = if (selected) AppColors.primaryGold.copy(alpha = 0.18f) else AppColors.surfaceCard,
                        border = BorderStroke(1.dp, if (selected) AppColors.primaryGold else AppColors.borderLight)
                    ) {
                        Text("$s", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = AppColors.textPrimary, fontSize = 14.sp)
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
            Text("لون النص", color = AppColors.textSecondary, fontSize = 13.sp)
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // A swatch counts as selected when its ARGB int equals the state exactly. The test
                // tag carries the list index, so subtitle_color_0 is the first colour in
                // textColors.
                SubtitleSettings.textColors.forEachIndexed { i, c ->
                    Box(
                        Modifier.size(36.dp).testTag("subtitle_color_$i").clip(CircleShape).background(Color(c))
                            .border(if (c == color) 3.dp else 1.dp, if (c == color) AppColors.primaryGold else AppColors.borderLight, CircleShape)
                            .clickable { color = c; SubtitleSettings.setTextColor(context, c) }
                    )
                }
            }
        }
    }
}

/**
 * Renders sample subtitle text over a dark gradient panel at the given sp size and colour, so
 * picking 26 redraws the line at 26.sp.
 */
@Composable
private fun SubtitlePreview(sizeSp: Int, color: Color) {
    Box(
        Modifier.fillMaxWidth().height(170.dp).clip(RoundedCornerShape(14.dp))
            .background(Brush.verticalGradient(listOf(Color(0xFF2A2A35), Color(0xFF0B0B10))))
    ) {
        // This badge sits in the start corner, which follows the layout direction.
        Surface(Modifier.align(Alignment.TopStart).padding(10.dp), shape = CircleShape, color = Color.Black.copy(alpha = 0.55f)) {
            Row(Modifier.padding(horizontal = 8.dp, vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(6.dp).background(Color(0xFF22C55E), CircleShape))
                Spacer(Modifier.width(6.dp))
                Text("LIVE PREVIEW", color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        // The first padding spaces the strip 14 dp from the panel's edges. The translucent black
        // background then covers only the text and its 6 by 2 dp inner padding.
        Text(
            "هكذا ستظهر الترجمة أثناء المشاهدة",
            Modifier.align(Alignment.BottomCenter).padding(14.dp).background(Color.Black.copy(alpha = 0.5f)).padding(horizontal = 6.dp, vertical = 2.dp),
            color = color, fontSize = sizeSp.sp, textAlign = TextAlign.Center
        )
    }
}
