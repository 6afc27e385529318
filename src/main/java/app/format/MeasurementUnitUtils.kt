/*
 * Turns the app's unit types into localized labels and formatted measurements using ICU
 * MeasureFormat under the device locale. Units with their own string resources are handled
 * directly, while the others go through toMeasureUnit to an ICU unit, or to no label when none
 * maps. Energy units that map to ICU power units get an hour label applied afterwards by
 * addHourLabel. Formatters are cached with remember, keyed on locale, width and digit limits, so
 * these functions must run inside composition. Temperatures are first converted to the unit chosen
 * in preferences.
 */
package app.format

import android.icu.text.MeasureFormat
import android.icu.text.MeasureFormat.FormatWidth
import android.icu.text.NumberFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.units.MeasureUnit2
import app.units.MeasureUnit2.ApparentEnergyUnit
import app.units.MeasureUnit2.ApparentPowerUnit
import app.units.MeasureUnit2.Currency as CurrencyUnit
import app.units.MeasureUnit2.CurrentUnit
import app.units.MeasureUnit2.CustomerUnit
import app.units.MeasureUnit2.DateTime as DateTimeUnitType
import app.units.MeasureUnit2.EnergyUnit
import app.units.MeasureUnit2.PowerUnit
import app.units.MeasureUnit2.TemperatureUnit
import app.units.MeasureUnit2.UnitPerUnit
import app.units.MeasureUnit2.VolumeUnit
import app.units.Temperature
import app.units.convertTo
import datetime.MeasureKind
import datetime.first
import datetime.fourth
import datetime.second
import datetime.third
import datetimeformat.FormatLocale
import datetimeformat.toJavaLocale
import preferences.UnitPreferences
import resources.UnitStrings

/**
 * Builds the label only, without a number; a unit-per-unit label recurses into its numerator and
 * denominator and fills them into a resource pattern.
 */
@Composable
fun MeasureUnit2.displayString(formatWidth: FormatWidth): String =
    when (this) {
        is CurrencyUnit -> formattedSymbol(currency = currency)
        is DateTimeUnitType -> dateTimeUnit.toDisplayString()
        is UnitPerUnit<*, *> -> stringResource(
            UnitStrings.unitPerUnitFormat,
            numerator.displayString(formatWidth),
            denominator.displayString(formatWidth)
        )

        ApparentEnergyUnit.KiloVoltAmpereHour -> stringResource(UnitStrings.kilovoltAmpereHour)
        ApparentPowerUnit.KiloVoltAmpere -> stringResource(UnitStrings.kilovoltAmpere)
        CustomerUnit.Customer -> stringResource(UnitStrings.customer)
        VolumeUnit.StandardizedMeterCubed -> stringResource(UnitStrings.standardizedMeterCubed)

        else -> {
            // A null result here, for any unit without an ICU mapping, ends in an empty label.
            val measureUnit = toMeasureUnit()
            measureUnit?.let { unit ->
                val locale = toJavaLocale(
                    FormatLocale.Device
                )
                // Reuses one formatter across recompositions until the locale or width changes.
                val measureFormat = remember(locale, formatWidth) {
                    MeasureFormat.getInstance(locale, formatWidth)
                }
                // Formats a zero measure and strips every "0" to keep only the unit text, for
                // example "0 kW" becoming "kW" after trimming.
                measureFormat
                    .format(
                        Measure(0, unit),
                    )
                    .replace("0", "", false)
                    .trim()
                    .let { formattedValue ->
                        if (this is EnergyUnit)
                            // WattHour maps to WATT, so its "W" label needs the hour label to read
                            // as energy; KilowattHour maps to KILOWATT_HOUR and is left unchanged.
                            formattedValue.addHourLabel(
                                unit
                            )
                        else formattedValue
                    }
            } ?: ""
        }
    }

/**
 * Three outcomes: a mapped unit with a value gives the formatted measure; a mapped unit without a
 * value gives a zero measure with "0" replaced by "–", such as "– kW"; an unmapped or null unit
 * gives the plain number, or "–" when the value is null too.
 */
@Composable
fun formatMeasurementUnit(
    value: Double?,
    measureUnit: MeasureUnit2?,
    width: FormatWidth = FormatWidth.SHORT,
    minimumFractionDigits: Int = 0,
    maximumFractionDigits: Int
): String {
    // Set up the formatter
    val locale = toJavaLocale(
        FormatLocale.Device
    )
    val numberFormat = remember(locale, minimumFractionDigits, maximumFractionDigits) {
        NumberFormat.getNumberInstance(locale).apply {
            this.minimumFractionDigits = minimumFractionDigits
            this.maximumFractionDigits = maximumFractionDigits
        }
    }
    // Keyed on the numberFormat instance, so it is rebuilt whenever the digit limits produce a new
    // number formatter.
    val measureFormat = remember(locale, width, numberFormat) {
        MeasureFormat
            .getInstance(
                locale,
                width,
                numberFormat
            )
    }

    return measureUnit?.toMeasureUnit()?.let { unit ->
        value?.let {
            measureFormat
                .format(
                    Measure(it, unit)
                )
                .let { formattedValue ->
                    if (measureUnit is EnergyUnit)
                        formattedValue.addHourLabel(
                            unit
                        )
                    else formattedValue
                }
        } ?: measureFormat
            .format(
                Measure(0, unit)
            )
            .replace("0", "–", false)

    } ?: (
            value?.let { numberFormat.format(it) } ?: "–"
            )
}

/**
 * Only WATT, MEGAWATT and GIGAWATT are changed; the hourLabel resource is used as a format pattern
 * with the formatted text as its argument.
 */
@Composable
private fun String.addHourLabel(unit: MeasureUnit): String =
    if ((unit == MeasureUnit.WATT) || (unit == MeasureUnit.MEGAWATT) || (unit == MeasureUnit.GIGAWATT))
        stringResource(UnitStrings.hourLabel).format(this) else this

@Composable
fun formatTemperature(
    temperature: Temperature?,
    minimumFractionDigits: Int = 1,
    maximumFractionDigits: Int = 1
): String {
    // The input is converted to the preferred unit before its value is read, so the number always
    // matches the unit label.
    val temperatureUnit = getTemperatureUnit()
    val convertedTemperature = temperature?.convertTo(temperatureUnit)
    val value = when (convertedTemperature) {
        is Temperature.Celsius -> convertedTemperature.value
        is Temperature.Fahrenheit -> convertedTemperature.value
        null -> null
    }

    return formatMeasurementUnit(
        value = value,
        measureUnit = temperatureUnit,
        minimumFractionDigits = if (temperature == null) 0 else minimumFractionDigits, // no fraction digits without a temperature
        maximumFractionDigits = maximumFractionDigits
    )
}

/**
 * Any preference value other than the two listed, including a missing one, falls back to Celsius.
 */
fun getTemperatureUnit(): TemperatureUnit =
    when (UnitPreferences.temperatureUnitName()) {
        "fahrenhe" -> TemperatureUnit.Fahrenheit
        "celsius" -> TemperatureUnit.Celsius
        else -> TemperatureUnit.Celsius
    }

/**
 * Energy units are mapped onto power units except KilowattHour, which is why callers add the hour
 * label to these results.
 */
private fun MeasureUnit2.toMeasureUnit(): MeasureUnit? = when (this) {
    EnergyUnit.WattHour -> MeasureUnit.WATT
    EnergyUnit.KilowattHour -> MeasureUnit.KILOWATT_HOUR
    EnergyUnit.MegawattHour -> MeasureUnit.MEGAWATT
    EnergyUnit.GigawattHour -> MeasureUnit.GIGAWATT
    PowerUnit.Watt -> MeasureUnit.WATT
    PowerUnit.Kilowatt -> MeasureUnit.KILOWATT
    TemperatureUnit.Celsius -> MeasureUnit.CELSIUS
    TemperatureUnit.Fahrenheit -> MeasureUnit.FAHRENHEIT
    VolumeUnit.MeterCubed -> MeasureUnit.CUBIC_METER
    CurrentUnit.Ampere -> MeasureUnit.AMPERE
    else -> null // Some units are not supported
}

/**
 * Any kind other than the four listed is shown by its toString text.
 */
@Composable
fun MeasureKind.toDisplayString(): String {
    return when (this) {
        MeasureKind.first -> stringResource(UnitStrings.billTypeFirst)
        MeasureKind.second -> stringResource(UnitStrings.billTypeSecond)
        MeasureKind.third -> stringResource(UnitStrings.billTypeThird)
        MeasureKind.fourth -> stringResource(UnitStrings.billTypeFourth)
        else -> this.toString()
    }
}
