package app.format

import androidx.compose.runtime.Composable
import app.units.MeasureUnit2

/**
 * This value with its [unit], with at most two fraction digits unless fewer are asked for, e.g.
 * "45.5 °C"; see [formatMeasurementUnit].
 */
@Composable
fun Double.toTwoDecimalPlaceUnitString(
    unit: MeasureUnit2?,
    minFractionDigits: Int = 0,
    maxFractionDigits: Int = 2,
): String = formatMeasurementUnit(
    value = this,
    measureUnit = unit,
    minimumFractionDigits = minFractionDigits,
    maximumFractionDigits = maxFractionDigits,
)
