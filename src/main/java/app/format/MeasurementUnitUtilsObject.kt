package app.format

import android.icu.text.MeasureFormat.FormatWidth
import androidx.compose.runtime.Composable
import app.units.MeasureUnit2
import app.units.MeasureUnit2.TemperatureUnit
import app.units.Temperature
import app.format.displayString as unitDisplayString
import app.format.formatMeasurementUnit as formatUnitValue
import app.format.formatTemperature as formatTemperatureValue

/**
 * The unit formatting helpers of this package, for callers that reach them through one object.
 */
object MeasurementUnitUtils {

    /** The unit as written after a number, e.g. "kWh". */
    @Composable
    fun displayString(unit: MeasureUnit2, width: FormatWidth): String = unit.unitDisplayString(width)

    @Composable
    fun formatMeasurementUnit(
        value: Double?,
        measureUnit: MeasureUnit2?,
        width: FormatWidth = FormatWidth.SHORT,
        minimumFractionDigits: Int = 0,
        maximumFractionDigits: Int,
    ): String = formatUnitValue(value, measureUnit, width, minimumFractionDigits, maximumFractionDigits)

    /** The temperature in the unit the user prefers. */
    @Composable
    fun formatTemperature(
        temperature: Temperature?,
        minimumFractionDigits: Int = 1,
        maximumFractionDigits: Int = 1,
    ): String = formatTemperatureValue(temperature, minimumFractionDigits, maximumFractionDigits)

    /** The temperature in the unit the user prefers, with exactly [decimalPlaces] decimals. */
    @Composable
    fun formatTemperature(temperature: Temperature?, decimalPlaces: Int): String =
        formatTemperatureValue(temperature, decimalPlaces, decimalPlaces)

    /** The temperature unit the user prefers. */
    val temperatureUnit: TemperatureUnit get() = getTemperatureUnit()
}
