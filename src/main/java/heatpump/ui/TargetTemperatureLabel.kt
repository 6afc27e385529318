/*
 * Draws a full-width, vertically centered row holding an optional tinted icon, the temperature
 * formatted as Celsius and an uppercased target-temperature caption.
 */
package heatpump.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.MeasurementUnitUtils
import app.units.Temperature
import coral.theme.CoralTheme

@Composable
fun TargetTemperatureLabel(
    modifier: Modifier = Modifier,
    visible: Boolean,
    iconResId: Int? = null,
    iconTint: Color = Color.Unspecified,
    temperature: Double
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no resource id the icon is left out entirely, so the temperature text starts at the
        // row's edge; its null contentDescription keeps screen readers from announcing it.
        if (iconResId != null) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = iconTint
            )
        }
        // The raw Double is wrapped as Celsius before formatting, so callers must pass Celsius
        // values; for example, 21.5 is formatted as 21.5 degrees Celsius, never as Fahrenheit.
        Text(
            text = MeasurementUnitUtils.formatTemperature(Temperature.Celsius(temperature)),
            style = CoralTheme.typography.title
        )
        // Uppercased in code rather than in the resource; Kotlin's uppercase() without arguments
        // uses the invariant locale, so the result does not depend on the device locale.
        Text(
            text = stringResource(R.string.target_temperature_label).uppercase(),
            style = CoralTheme.typography.caption,
        )

        AnimatedVisibility(
            visible = visible
        ) {

        }
    }
}
