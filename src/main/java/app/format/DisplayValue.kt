package app.format

import android.icu.text.MeasureFormat.FormatWidth
import androidx.compose.runtime.Composable
import app.units.MeasureUnit2

/**
 * The number with its unit, if any, showing [formatStyle] fraction digits; a missing number shows
 * as a dash. See [formatMeasurementUnit].
 */
@Composable
fun displayValue(
    number: Double?,
    mu: MeasureUnit2?,
    formatWidth: FormatWidth,
    formatStyle: Int,
): String = formatMeasurementUnit(
    value = number,
    measureUnit = mu,
    width = formatWidth,
    minimumFractionDigits = formatStyle,
    maximumFractionDigits = formatStyle,
)

/** The unit as written after a number, e.g. "kWh". */
@Composable
fun displayString(unit: MeasureUnit2, formatWidth: FormatWidth): String = unit.displayString(formatWidth)
