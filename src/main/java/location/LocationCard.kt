/*
 * Draws the device's telemetry as a vertical stack of cards and picks a layout for each card by
 * its type. Temperature cards go to FlexDeviceTemperature. Percentage and usage-list cards share
 * the private TelemetryCard frame, which puts a title above whatever rows the caller passes in.
 */
package location

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flex.telemetry.FlexDeviceTemperature
import app.flex.telemetry.labelText
import app.flex.telemetry.titleText
import app.format.formatMeasurementUnit
import coral.theme.CoralTheme
import energy.usage.UsageCard

/**
 * The device's telemetry cards, one under the other: a temperature, a percentage, or the power of
 * each reading of a usage list (readings without a value are left out).
 */
@Composable
fun LocationCard(
    content: List<UsageCard>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        content.forEach { card ->
            when (card) {
                is UsageCard.TemperatureUsage -> FlexDeviceTemperature(card)
                is UsageCard.PercentageUsage -> TelemetryCard(titleText(card.title)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(labelText(card.label), style = CoralTheme.typography.body)
                        // The value is appended to its string form with a percent sign, so no
                        // rounding or range check happens here.
                        Text("${card.value}%", style = CoralTheme.typography.body)
                    }
                }
                is UsageCard.UsageList -> TelemetryCard(titleText(card.title)) {
                    // An item with no power value is skipped by return@forEach, which only leaves
                    // that item, so later items are still drawn; if every item lacks a value, the
                    // card shows just its title.
                    card.usageItems.forEach { item ->
                        val power = item.powerValue ?: return@forEach
                        // Each power is formatted in the item's own unit with at most two fraction
                        // digits.
                        Text(
                            formatMeasurementUnit(power, item.unit, maximumFractionDigits = 2),
                            style = CoralTheme.typography.body,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TelemetryCard(title: String, content: @Composable () -> Unit) {
    // The background comes before the padding, so the 16 dp inset lies inside the card's coloured
    // shape.
    Column(
        modifier = Modifier
            .background(CoralTheme.colors.cardBackground, CoralTheme.shapes.card)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, color = CoralTheme.colors.textPrimary, style = CoralTheme.typography.title)
        content()
    }
}
