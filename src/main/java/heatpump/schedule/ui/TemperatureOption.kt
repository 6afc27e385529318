package heatpump.schedule.ui

import app.units.Temperature

/**
 * Whether a schedule segment's editor offers an on/off switch beside its temperature.
 */
sealed interface TemperatureOption {
    /** The segment can be switched off and on; switching on starts from [defaultTemperature]. */
    data class YesOption(val defaultTemperature: Temperature.Celsius) : TemperatureOption

    /** The segment has no switch; only its temperature is edited. */
    data object NoOption : TemperatureOption

    companion object {
        /** A switch that turns the segment back on at [defaultTemperature]. */
        fun Fixed(defaultTemperature: Temperature.Celsius): TemperatureOption = YesOption(defaultTemperature)

        /** No switch. */
        val None: TemperatureOption get() = NoOption
    }
}
