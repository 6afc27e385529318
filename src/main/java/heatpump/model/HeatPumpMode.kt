package heatpump.model

import kotlinx.serialization.Serializable

/**
 * The mode a heat pump runs in: off, or on for heating or cooling.
 */
@Serializable
sealed class HeatPumpMode {

    /** A running mode. */
    @Serializable
    sealed class On : HeatPumpMode()

    /** A running mode the user can pick (and set a schedule for). */
    @Serializable
    sealed class Selectable : On()

    @Serializable
    data object Heating : Selectable()

    @Serializable
    data object Cooling : Selectable()

    @Serializable
    data object Off : HeatPumpMode()
}
