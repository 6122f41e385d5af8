/*
 * Lays out one channel row: a star showing whether it is playing, a leading visual, the channel
 * name and a numbered badge. The leading visual is picked in order: the channel logo when logoUrl
 * is not blank, else a red bar-chart icon when playing, else a small gray play button. The single
 * isPlaying flag drives the star, the fallback icon and the badge color together, so the playing
 * row shows amber and red while the others stay dark. The badge text comes from ChannelIndexLabel,
 * which shows index plus one.
 */
package com.quavelio.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.core.FChannel

/**
 * Row content for a single channel entry in the channel list.
 */
@Composable
internal fun ChannelListItem(
    isPlaying: Boolean,
    channel: FChannel,
    index: Int
) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A filled amber star marks the playing channel and an outlined dark gray star marks the
        // rest; the null contentDescription keeps screen readers from announcing it.
        Icon(
            imageVector = if (isPlaying) Icons.Filled.Star else Icons.Outlined.Star,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (isPlaying) Color(0xFFFFC107) else Color(0xFF444444)
        )
        Spacer(Modifier.width(8.dp))
        // isNotBlank treats an empty or whitespace-only logoUrl as missing, so those channels fall
        // through to the icon branches below.
        if (channel.logoUrl.isNotBlank()) {
            // The fixed 34dp rounded box keeps the row height steady whatever the logo's shape.
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF24242E)),
                contentAlignment = Alignment.Center
            ) {
                // ContentScale.Fit inside 2dp of padding shows the whole logo, letterboxed, rather
                // than cropping it.
                AsyncImage(
                    model = channel.logoUrl,
                    contentDescription = channel.name,
                    modifier = Modifier.fillMaxSize().padding(2.dp),
                    contentScale = ContentScale.Fit
                )
            }
        } else if (isPlaying) {
            // Without a logo, the playing row swaps the play button for a red bar-chart icon.
            Icon(
                imageVector = Icons.Filled.BarChart,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFFFF2530)
            )
        } else {
            // The circular 24dp box with a 12dp play arrow is smaller than the 34dp logo box, so
            // rows without logos sit a little narrower before the name.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF24242E)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color.Gray
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the name all the width left after the fixed-size pieces, which pushes
        // the badge to the end of the row; a long name wraps to two lines and then ends in an
        // ellipsis.
        Text(
            text = channel.name,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 16.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.width(6.dp))
        // The badge background turns red for the playing channel and otherwise uses the same dark
        // color as the logo box.
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = if (isPlaying) Color(0xFFFF2530) else Color(0xFF24242E)
        ) {
            ChannelIndexLabel(index)
        }
    }
}
