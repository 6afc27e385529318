/*
 * Emits up to three 24dp status icons one after another into the caller's layout: the battery icon
 * always, then offline and attention icons only when those flags are set. It adds no container, so
 * the caller's Row or Column decides how they are arranged.
 */
package app.heatpump.zones

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import heatpump.model.ZigbeeSensor

@Composable
fun SensorStateIcons(sensor: ZigbeeSensor) {

    // The battery state picks both the drawable and its description together as a pair, and the
    // localized low-battery text is only looked up in the low case.
    val (batteryContentDescription, batteryIconResID) = if (sensor.isLowBattery) {
        val contentDescription = stringResource(StringRes.lowBatteryDescription)
        contentDescription to DrawableRes.batteryLow
    } else ("" to DrawableRes.battery)

    // The battery icon is drawn whatever its state. Padding is applied after size, so the 24dp box
    // holds a 20dp-wide image.
    Image(
        painter = painterResource(batteryIconResID),
        contentDescription = batteryContentDescription,
        modifier = Modifier.size(24.dp).padding(horizontal = 2.dp)
    )

    val offlineDescription = stringResource(StringRes.offlineDescription)

    // The offline icon uses the description read above and appears only while the sensor is
    // offline.
    if (sensor.isOffline) {
        Image(
            painter = painterResource(DrawableRes.offline),
            contentDescription = offlineDescription,
            modifier = Modifier.size(24.dp).padding(horizontal = 2.dp)
        )
    }

    if (sensor.needsAttention) {
        // A null description leaves this icon out of what screen readers announce.
        Image(
            painter = painterResource(DrawableRes.attention),
            contentDescription = null,
            modifier = Modifier.size(24.dp).padding(horizontal = 2.dp)
        )
    }
}
