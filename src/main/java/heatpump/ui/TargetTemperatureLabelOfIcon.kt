package heatpump.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** [TargetTemperatureLabel] led by the drawable [icon] tinted [color]; [enabled] is its visibility. */
@Composable
fun TargetTemperatureLabel(
    enabled: Boolean,
    @DrawableRes icon: Int,
    color: Color,
    temperature: Double,
    modifier: Modifier = Modifier,
) = TargetTemperatureLabel(
    modifier = modifier,
    visible = enabled,
    iconResId = icon,
    iconTint = color,
    temperature = temperature,
)
