package app.format

import android.icu.text.MeasureFormat.FormatWidth
import androidx.compose.runtime.Composable
import app.units.MeasureUnit2

/**
 * [value] with its energy [unit], e.g. "2.50 kWh", always with [decimalPoints] fraction digits;
 * see [formatMeasurementUnit].
 */
@Composable
fun formatEnergy(
    value: Double?,
    unit: MeasureUnit2?,
    formatWidth: FormatWidth = FormatWidth.SHORT,
    decimalPoints: Int,
): String = formatMeasurementUnit(
    value = value,
    measureUnit = unit,
    width = formatWidth,
    minimumFractionDigits = decimalPoints,
    maximumFractionDigits = decimalPoints,
)
