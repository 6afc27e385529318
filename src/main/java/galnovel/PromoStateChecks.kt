/*
 * Sorts each smart-control state into final or not final, using a when with no else branch, so
 * each state must be listed.
 */
package galnovel

import app.tormevik.model.SmartControlState

fun SmartControlState.isFinalState(): Boolean {
    return when (this) {
        // Authentication and test-charge states count as final, including pending and in-progress
        // ones.
        SmartControlState.AuthenticationPending,
        SmartControlState.AuthenticationComplete,
        SmartControlState.AuthenticationFailed,
        SmartControlState.TestChargeInProgress,
        SmartControlState.TestChargeFailed,
        SmartControlState.TestChargeNotAvailable,
        -> true

        // Setup, control, boosting, lost-connection and retired states are not final, including
        // any in-progress control variant.
        SmartControlState.SetupComplete,
        SmartControlState.SmartControlCapable,
        SmartControlState.SmartControlOff,
        is SmartControlState.SmartControlInProgress,
        SmartControlState.SmartControlNotAvailable,
        SmartControlState.Boosting,
        SmartControlState.LostConnection,
        SmartControlState.Retired,
        -> false
    }
}
