/*
 * Draws one usage line inside a clipped, coloured row: an icon and a label on the left, with the
 * power value pushed to the right. A 4dp gap follows the row.
 */
package app.flex.telemetry

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun FlexDeviceUsageRow(
    power:String,
    icon:Int,
    text:String,
){
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height. The texts' 24dp
    // vertical padding makes them taller than the 24dp icon, so they set that height.
    Row(
        modifier = Modifier
            .clip(CoralTheme.shapes.container)
            .height(IntrinsicSize.Min)
            .background(CoralTheme.colors.rowBackground)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(10.dp))
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 24.dp),
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.body,
        )

        // The weighted spacer takes all remaining width, which pushes the power text toward the
        // end, ahead of a 20dp trailing gap.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = power,
            modifier = Modifier
                .padding(vertical = 24.dp),
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.body,
        )

        Spacer(modifier = Modifier.width(20.dp))
    }
    // This spacer sits outside the Row, so it is placed in the caller's layout; in
    // FlexDeviceUsage's Column it separates consecutive rows by 4dp.
    Spacer(modifier = Modifier.height(4.dp))
}
