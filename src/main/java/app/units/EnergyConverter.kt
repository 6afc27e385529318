package app.units

import app.units.MeasureUnit2.ApparentEnergyUnit
import app.units.MeasureUnit2.EnergyUnit
import app.units.MeasureUnit2.PowerUnit
import app.units.MeasureUnit2.VolumeUnit
import kotlin.math.absoluteValue
import kotlin.time.Duration.Companion.hours

// Joules per unit of energy
private val joulesPerWattHour: Long = 1.hours.inWholeSeconds
/**
 * joulesPerWattHour is 3600, the seconds in an hour, since one watt is one joule per second. This
 * value is therefore 3,600,000.
 */
private val joulesPerKilowattHour: Long = joulesPerWattHour * 1_000
private val joulesPerMegawattHour: Long = joulesPerWattHour * 1_000_000
/**
 * The result, 3.6e12, still fits in a Long. The Int literal is widened by the Long multiplication.
 */
private val joulesPerGigawattHour: Long = joulesPerWattHour * 1_000_000_000


// Conversion functions for each unit type
private val wattHourConverter: (Double, Boolean) -> Double = { value, toJoules ->
    value.scaleWattHour(toJoules)
}
private val kilowattHourConverter: (Double, Boolean) -> Double = { value, toJoules ->
    value.scaleKilowattHour(toJoules)
}
private val megawattHourConverter: (Double, Boolean) -> Double = { value, toJoules ->
    value.scaleMegawattHour(toJoules)
}
private val gigawattHourConverter: (Double, Boolean) -> Double = { value, toJoules ->
    value.scaleGigawattHour(toJoules)
}

/**
 * Converts the given [energyValueInJoules] to the specified [targetEnergyUnit].
 */
fun convertTo(
    energyValueInJoules: Double,
    targetEnergyUnit: EnergyUnit?
): Double {
    // A null target unit returns the value still in joules. The false flag selects conversion from
    // joules.
    return targetEnergyUnit?.getConverter()
        ?.invoke(energyValueInJoules, false)
        ?: energyValueInJoules
}

/**
 * Returns the appropriate conversion function for the given [EnergyUnit].
 *
 * The returned function converts the value to joules when its Boolean argument is true,
 * and from joules to the unit otherwise.
 */
private fun EnergyUnit.getConverter(): (Double, Boolean) -> Double =
    when (this) {
        // This when has no else branch, so adding an EnergyUnit entry fails compilation here until
        // that entry gets a converter.
        EnergyUnit.WattHour -> wattHourConverter
        EnergyUnit.KilowattHour -> kilowattHourConverter
        EnergyUnit.MegawattHour -> megawattHourConverter
        EnergyUnit.GigawattHour -> gigawattHourConverter
    }

/**
 * Scales a value based on the conversion factor for gigawatt-hours.
 *
 * @param toJoules If true, converts from gigawatt-hours to joules; otherwise, converts from joules to gigawatt-hours.
 */
private fun Double.scaleGigawattHour(toJoules: Boolean): Double {
    // The Long factor is promoted to Double, so results keep their fractional part.
    return if (toJoules) this.times(joulesPerGigawattHour)
    else this.div(joulesPerGigawattHour)
}

/**
 * Scales a value based on the conversion factor for kilowatt-hours.
 *
 * @param toJoules If true, converts from kilowatt-hours to joules; otherwise, converts from joules to kilowatt-hours.
 */
private fun Double.scaleKilowattHour(toJoules: Boolean): Double {
    return if (toJoules) this.times(joulesPerKilowattHour)
    else this.div(joulesPerKilowattHour)
}

/**
 * Scales a value based on the conversion factor for megawatt-hours.
 *
 * @param toJoules If true, converts from megawatt-hours to joules; otherwise, converts from joules to megawatt-hours.
 */
private fun Double.scaleMegawattHour(toJoules: Boolean): Double {
    return if (toJoules) this.times(joulesPerMegawattHour)
    else this.div(joulesPerMegawattHour)
}

/**
 * Parses a string representation of a unit and returns its corresponding [MeasureUnit2].
 *
 * Supported units include:
 *  - Power: "w", "kw"
 *  - Energy: "wh", "kwh"
 *  - Volume: "m3"
 *  - Apparent Energy: "kvarh"
 *
 * @param value The string representation of the unit.
 * @return The corresponding [MeasureUnit2] or [MeasureUnit2.UnknownUnit] if unrecognized.
 */
fun parseUnit(value: String): MeasureUnit2 =
    when (value.lowercase()) {
        "w" -> PowerUnit.Watt
        "kw" -> PowerUnit.Kilowatt
        "wh" -> EnergyUnit.WattHour
        "kwh" -> EnergyUnit.KilowattHour
        "m3" -> VolumeUnit.MeterCubed
        "kvarh" -> ApparentEnergyUnit.KiloVoltAmpereHour
        else -> MeasureUnit2.UnknownUnit
    }

/**
 * Normalizes an energy value given in [initialEnergyUnit] to the most suitable [EnergyUnit]
 * based on a threshold value.
 *
 * The function iterates over all available [EnergyUnit] values in order and returns the first unit
 * where the absolute converted value is below the specified [threshold].
 *
 * @param initialEnergyUnit The unit the value is given in.
 * @param threshold The threshold value to compare the converted energy against.
 * @return The energy value in the resulting unit and that [EnergyUnit], or the input unchanged
 * if no unit fits or either input is null.
 */
fun Double?.normalize(
    initialEnergyUnit: EnergyUnit?,
    threshold: Long = 1000L,
): ScaledEnergy {
    // A null value or a null unit short-circuits, and the inputs come back as given.
    if (this == null || initialEnergyUnit == null) return ScaledEnergy(
        value = this,
        unit = initialEnergyUnit,
    )

    // Entries are scanned in declaration order. With the default threshold of 1000, 2,500,000 Wh
    // is 9e9 J. That gives 2.5e6 in Wh and 2500 in kWh, both too large, and 2.5 in MWh, so the
    // result is 2.5 MWh. Values of 1000 GWh or more, and NaN, match no unit and are returned
    // unchanged. The conversion runs twice for the matched unit.
    return EnergyUnit.entries.find { unit ->
        convertTo(
            energyValueInJoules = initialEnergyUnit.toJoules(this),
            targetEnergyUnit = unit,
        ).absoluteValue < threshold
    }?.let { unit ->
        ScaledEnergy(
            value = convertTo(
                energyValueInJoules = initialEnergyUnit.toJoules(this),
                targetEnergyUnit = unit,
            ),
            unit = unit,
        )
    } ?: ScaledEnergy(
        value = this,
        unit = initialEnergyUnit,
    )
}

/**
 * This is the reverse direction of convertTo. For example, 2 kWh gives 7,200,000 J.
 */
fun EnergyUnit.toJoules(energyValue: Double): Double {
    return getConverter()(energyValue, true)
}

/**
 * Scales a value based on the conversion factor for watt-hours.
 *
 * @param toJoules If true, converts from watt-hours to joules; otherwise, converts from joules to watt-hours.
 */
private fun Double.scaleWattHour(toJoules: Boolean): Double {
    return if (toJoules) this.times(joulesPerWattHour)
    else this.div(joulesPerWattHour)
}
