/*
 * Sealed set of smart-control states, almost all of them data-less singletons; only
 * SmartControlInProgress carries data, a list of planned dispatch windows. Because the interface
 * is sealed, an exhaustive when over it must be updated whenever a state is added.
 */
package app.tormevik.model

import time.TimeOfDay

sealed interface SmartControlState {

    data object AuthenticationPending : SmartControlState

    data object AuthenticationComplete : SmartControlState

    data object AuthenticationFailed : SmartControlState

    data object SmartControlNotAvailable : SmartControlState

    data object SmartControlOff : SmartControlState

    data object LostConnection : SmartControlState

    data object SmartControlCapable : SmartControlState

    /**
     * The list may be empty, and each PlannedDispatch holds only a start and an end as TimeOfDay
     * values, with no date attached.
     */
    data class SmartControlInProgress(
        val plannedDispatches: List<PlannedDispatch>
    ) : SmartControlState {

        data class PlannedDispatch(
            val start: TimeOfDay,
            val end: TimeOfDay
        )
    }

    data object SetupComplete : SmartControlState

    data object TestChargeInProgress : SmartControlState

    data object TestChargeNotAvailable : SmartControlState

    data object TestChargeFailed : SmartControlState

    data object Boosting : SmartControlState

    data object Retired : SmartControlState

}
