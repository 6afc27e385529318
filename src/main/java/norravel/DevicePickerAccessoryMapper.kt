/*
 * Builds the accessory part of a device picker row in Compose. A zoned heat pump card becomes one
 * column per zone telemetry entry, showing the zone name and then either an error status or an
 * icon with the formatted set point. Any other card goes to the generic accessory composable.
 */
package norravel

import app.cards.DeviceCard
import app.cards.Severity
import app.cards.StatusIndicator
import app.format.formatTemperature
import app.heatpump2.ZonedHeatPumpCard
import app.units.Temperature
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import callano.R
import heatpump.model.ZoneTelemetry

/**
 * Renders the accessory content of a device row: one telemetry view per zone for zoned heat
 * pumps, otherwise the generic first accessory of the device.
 */
@Composable
fun clientDevicePickerFirstAccessory(device: DeviceCard, modifier: Modifier): Any? {
    return if (device is ZonedHeatPumpCard) {
        // Zone views are emitted in list order, so an empty zone list renders no accessory
        // content.
        device.zoneTelemetry.map { zoneTelemetry ->
            OEHeatpumpZoneTelemetryAccessoryView(
                zoneTelemetry,
                if (zoneTelemetry.isWaterZone) {
                    // Water zones get the water icon and every other zone gets the heating icon.
                    R.drawable.water
                } else {
                    R.drawable.heating
                }
            )
        }
    } else {
        // The caller's modifier is only passed on this branch, while zone views apply their own
        // top padding.
        ClientAgnosticDevicePickerFirstAccessory(
            device = device,
            modifier = modifier
        )
    }
}

/** Zone name followed by either an error status or the zone's icon and set point. */
@Composable
fun OEHeatpumpZoneTelemetryAccessoryView(zoneTelemetry: ZoneTelemetry, iconRes: Int) {
    Column(
        modifier = Modifier.padding(top = 8.dp)
    ) {
        Text(
            text = zoneTelemetry.zoneName,
            style = CoralTheme.typography.body
        )

        // An emergency zone shows a disconnected error status, without a leading icon, in place of
        // the icon and set point row.
        if (zoneTelemetry.isInEmergency) {
            DeviceStatusItem(
                status = StatusIndicator.Disconnected(
                    type = Severity.Error,
                    showLeadingIcon = false
                ),
                modifier = Modifier.padding(top = 8.dp)
            )
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description is null because the icon is decorative and the text
                // beside it carries the meaning.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )

                // The raw set point is wrapped as a Celsius temperature before it is formatted for
                // display.
                val temperature = formatTemperature(Temperature.Celsius(zoneTelemetry.currentSetPointInCelsius))

                Text(
                    text = temperature,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = CoralTheme.typography.caption,
                )
            }
        }
    }
}
