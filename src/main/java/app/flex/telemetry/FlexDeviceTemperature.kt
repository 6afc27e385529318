/*
 * Renders a temperature card from a UsageCard.TemperatureUsage. It reads the user's temperature
 * unit preference and converts the reading to that unit. It then picks fraction-digit bounds from
 * the converted type and formats the reading through MeasurementUnitUtils. The formatted value, an
 * optional title and the label are laid out in a themed card around a centred inner container. The
 * preference is read again each time the composable runs, since nothing is kept between
 * compositions.
 */
package app.flex.telemetry

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import garmebex.R
import app.format.MeasurementUnitUtils
import preferences.UnitPreferences
import coral.theme.CoralTheme
import app.units.MeasureUnit2 as MeasureUnit
import app.units.Temperature
import app.units.convertTo
import energy.usage.UsageCard

@Composable
fun FlexDeviceTemperature(
    state: UsageCard.TemperatureUsage,
) {
    // The preference is matched against fixed strings below, and any value other than the two
    // recognised ones falls back to Celsius.
    val preference = UnitPreferences.getTemperatureUnit()
    val convertedTemperature = when (preference) {
        "celsius" -> MeasureUnit.TemperatureUnit.Celsius
        "fahrenhe" -> MeasureUnit.TemperatureUnit.Fahrenheit
        else -> MeasureUnit.TemperatureUnit.Celsius
    }
    // A null state.temperature gives a null convertedTemp through the safe call, which lands in
    // the else branch below and gives 0 to 1 fraction digits.
    val convertedTemp =
        state.temperature
            ?.convertTo(convertedTemperature)

    // Fraction digits used for the temperature, chosen by the unit it converts to.
    val (minimumFractionDigits, maximumFractionDigits) = when (convertedTemp) {
        is Temperature.Fahrenheit -> 0 to 0
        is Temperature.Celsius -> 1 to 1
        else -> 0 to 1
    }

    // The digit bounds chosen above are passed with state.temperature into formatTemperature; for
    // example, a Fahrenheit conversion passes 0 and 0, and a Celsius one passes 1 and 1.
    val currentTemperature =
        MeasurementUnitUtils.formatTemperature(
            state.temperature,
            minimumFractionDigits,
            maximumFractionDigits,
        )


    // Background is applied before padding, so the card colour and shape also cover the 16dp
    // inset, and children are spaced 12dp apart.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(CoralTheme.colors.cardBackground, CoralTheme.shapes.card)
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The title text is emitted only when state.title is non-null.
        state.title?.let { title ->
            Text(
                text = titleText(title),
                color = CoralTheme.colors.textPrimary,
                style = CoralTheme.typography.title,
            )
        }
        // Clipping before the background makes the container colour follow the container shape.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(CoralTheme.shapes.container)
                    .background(CoralTheme.colors.containerBackground),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The Row aligns its children to the bottom, so the 8dp bottom padding lifts
                    // the 16dp icon above the value text's bottom edge.
                    Image(
                        painter = painterResource(R.drawable.ic_flex_temperature),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 8.dp, bottom = 8.dp)
                            .size(16.dp),
                    )
                    Text(
                        text = currentTemperature,
                        color = CoralTheme.colors.textSecondary,
                        style = CoralTheme.typography.value,
                    )
                }
                Text(
                    text = labelText(state.label),
                    color = CoralTheme.colors.textSecondary,
                    style = CoralTheme.typography.label.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}
