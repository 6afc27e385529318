package app.format

import android.icu.text.MeasureFormat.FormatWidth
import androidx.compose.runtime.Composable
import app.units.MeasureUnit2

/**
 * This value written with its [unit], e.g. "45.5 °C", with between [minFractionDigits] and
 * [maxFractionDigits] (at most two) decimals.
 */
@Composable
fun Double.toTwoDecimalPlaceUnitString(
    unit: MeasureUnit2,
    minFractionDigits: Int = 0,
    maxFractionDigits: Int = 2,
): String = formatMeasurementUnit(
    value = this,
    measureUnit = unit,
    width = FormatWidth.SHORT,
    minimumFractionDigits = minFractionDigits,
    maximumFractionDigits = maxFractionDigits,
)
