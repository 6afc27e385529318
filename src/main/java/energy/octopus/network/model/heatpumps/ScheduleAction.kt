/*
 * Schedule actions form a serializable sealed set of four singletons, converted from and to
 * strings by companion functions; conversion to a string throws for actions that have no matching
 * label.
 */
package energy.octopus.network.model.heatpumps

import kotlinx.serialization.Serializable

@Serializable
sealed class ScheduleAction {
    @Serializable
    data object WaterONAction : ScheduleAction()

    @Serializable
    data object WaterOFFAction : ScheduleAction()

    @Serializable
    data object HeatingAction : ScheduleAction()

    @Serializable
    data object NoAction : ScheduleAction()

    companion object {
        fun fromString(action: String): ScheduleAction = when (action) {
            "ON" -> WaterONAction
            "OFF" -> WaterOFFAction
            else -> {
                // Any numeric value is a temperature set point
                try {
                    // The parsed number is discarded and only decides the case, so "21.5" gives
                    // HeatingAction while "abc" falls through to NoAction.
                    action.toFloat()
                    HeatingAction
                } catch (e: NumberFormatException) {
                    NoAction
                }
            }
        }

        /**
         * NoAction has no string value and throws here.
         */
        fun ScheduleAction.toStringValue(): String = when (this) {
            is ScheduleAction.WaterONAction -> "ON"
            is ScheduleAction.WaterOFFAction -> "OFF"
            is ScheduleAction.HeatingAction -> "SET_TEMPERATURE"
            else -> throw IllegalArgumentException("Invalid action")
        }

        /**
         * Only the two water actions have a label; HeatingAction and NoAction throw.
         */
        fun ScheduleAction.toWaterActionLabel(): String = when (this) {
            is ScheduleAction.WaterONAction -> "ON"
            is ScheduleAction.WaterOFFAction -> "OFF"
            else -> throw IllegalArgumentException("Invalid action")
        }
    }
}
