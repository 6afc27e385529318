package app.charging.ui

import time.TimeOfDay

/**
 * The extra status shown under a flex device's status card: the charging plan, or a loading
 * indicator while it is being fetched.
 */
sealed interface ChargingPlanState {

    data object LoadingState : ChargingPlanState

    data class ChargingPlan(
        val periods: List<ChargingPeriod>,
        val chargingPlanMessage: ChargingPlanMessage,
    ) : ChargingPlanState {

        val timePeriods: List<ChargingPeriod> get() = periods

        val message: ChargingPlanMessage get() = chargingPlanMessage

        /** One planned charge, from [start] to [end] on the same day. */
        data class ChargingPeriod(
            val icon: ChargingIcon,
            val start: TimeOfDay,
            val end: TimeOfDay,
        )

        enum class ChargingPlanMessage {
            TormeVikMessage,
        }
    }
}
