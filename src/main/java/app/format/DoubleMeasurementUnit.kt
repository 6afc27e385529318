package app.format

import androidx.compose.runtime.Composable
import app.units.MeasureUnit2

/** This amount in [unit] with exactly [decimals] decimal places, e.g. "12.10 kWh". */
@Composable
fun Double.formatMeasurementUnit(unit: MeasureUnit2, decimals: Int): String =
    formatMeasurementUnit(
        value = this,
        measureUnit = unit,
        minimumFractionDigits = decimals,
        maximumFractionDigits = decimals,
    )
