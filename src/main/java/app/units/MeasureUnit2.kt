/*
 * Closed set of measurement units: enum families for physical quantities, data classes wrapping a
 * date-time kind, a currency or a ratio of two units, and an UnknownUnit fallback that parseUnit
 * returns. Adding an EnergyUnit entry needs a matching branch in getConverter, whose
 * when-expression must stay exhaustive.
 */
package app.units

import app.money2.Currency2
import dm.MeasureKind

sealed interface MeasureUnit2 {

    data class DateTime(
        val dateTimeUnit: MeasureKind
    ) : MeasureUnit2

    data class Currency(
        val currency: Currency2
    ) : MeasureUnit2

    /**
     * Type parameters are covariant, so a UnitPerUnit<EnergyUnit, VolumeUnit> is also a
     * UnitPerUnit<MeasureUnit2, MeasureUnit2>.
     */
    data class UnitPerUnit<out Numerator : MeasureUnit2, out Denominator : MeasureUnit2>(
        val numerator: Numerator,
        val denominator: Denominator,
    ) : MeasureUnit2

    enum class ApparentPowerUnit : MeasureUnit2 {
        KiloVoltAmpere,
    }

    enum class PowerUnit : MeasureUnit2 {
        Watt,
        Kilowatt,
    }

    /**
     * Entries run from smallest to largest, and normalize relies on this order by picking the
     * first entry whose converted magnitude is below the threshold. For example, 1,500,000 Wh
     * gives 1,500,000 Wh, then 1,500 kWh, so 1.5 MWh is chosen.
     */
    enum class EnergyUnit : MeasureUnit2 {
        WattHour,
        KilowattHour,
        MegawattHour,
        GigawattHour,
    }

    enum class ApparentEnergyUnit : MeasureUnit2 {
        KiloVoltAmpereHour,
    }

    enum class VolumeUnit : MeasureUnit2 {
        /**
         * Cubic meters of gas corrected to standard reference conditions.
         */
        StandardizedMeterCubed,

        /**
         * Cubic meters of gas as measured, not corrected to standard conditions.
         * Parsed from "m3".
         */
        MeterCubed,
    }

    enum class CurrentUnit : MeasureUnit2 {
        Ampere,
    }

    enum class CustomerUnit : MeasureUnit2 {
        Customer,
    }

    enum class TemperatureUnit : MeasureUnit2 {
        Celsius,
        Fahrenheit,
    }

    /**
     * Returned by parseUnit for any string it does not recognize.
     */
    data object UnknownUnit : MeasureUnit2 {
        override fun toString() = "Unknown"
    }

}
