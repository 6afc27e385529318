/*
 * Shows the control's minimum and maximum temperatures as two caption labels pushed to opposite
 * ends of a full-width row. Both values are treated as Celsius and formatted with no decimal
 * places in the unit that MeasurementUnitUtils applies.
 */
package app.thermostat2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.MeasurementUnitUtils
import app.units.Temperature
import coral.theme.CoralTheme

@Composable
fun TemperatureMinMaxLabels(modifier: Modifier = Modifier, min: Double, max: Double) {
    // SpaceBetween puts the first label at the start edge and the second at the end edge, with 2
    // dp of inset.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // IntrinsicSize.Max sizes each label to the width of its own text.
        Text(
            text = MeasurementUnitUtils.formatTemperature(Temperature.Celsius(min), decimalPlaces = 0),
            modifier = Modifier.width(IntrinsicSize.Max),
            style = CoralTheme.typography.caption,
        )
        Text(
            text = MeasurementUnitUtils.formatTemperature(Temperature.Celsius(max), decimalPlaces = 0),
            modifier = Modifier.width(IntrinsicSize.Max),
            style = CoralTheme.typography.caption,
        )
    }
}
