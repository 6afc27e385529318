package app.format

import androidx.compose.runtime.Composable
import app.units.Temperature

/** This temperature in the preferred unit, with one fraction digit; see [formatTemperature]. */
@Composable
fun Temperature.formatTemperature(): String = formatTemperature(temperature = this)
