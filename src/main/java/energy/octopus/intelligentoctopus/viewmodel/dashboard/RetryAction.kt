/*
 * Re-runs the one view-model operation that matches a reported failure event, so the user can
 * retry the action that failed.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

import energy.octopus.intelligentoctopus.viewmodel.dashboard.IODashboardViewModel.DashboardEvent.FailedToFetchChargingHistory
import energy.octopus.intelligentoctopus.viewmodel.dashboard.IODashboardViewModel.DashboardEvent.FailedToFetchChargingPlan
import energy.octopus.intelligentoctopus.viewmodel.dashboard.IODashboardViewModel.DashboardEvent.FailedToFetchChargingPreferences
import energy.octopus.intelligentoctopus.viewmodel.dashboard.IODashboardViewModel.DashboardEvent.FailedToResumeSmartCharge
import energy.octopus.intelligentoctopus.viewmodel.dashboard.IODashboardViewModel.DashboardEvent.FailedToStopBumpCharge
import energy.octopus.intelligentoctopus.viewmodel.dashboard.IODashboardViewModel.DashboardEvent.FailedToTriggerBumpCharge
import energy.octopus.intelligentoctopus.viewmodel.dashboard.IODashboardViewModel.DashboardEvent.FailureEvent

internal class RetryAction(
    private val failure: FailureEvent,
    private val model: IODashboardViewModel,
) {
    suspend operator fun invoke() {
        // Each of the six handled failure types maps to exactly one call. The fetch and load calls
        // pass no refresh argument, so they use the view model's own default rather than a
        // caller's choice.
        when (failure) {
            is FailedToFetchChargingPreferences -> model.loadChargingPreferences()
            is FailedToFetchChargingPlan -> model.fetchPlannedCharges()
            is FailedToTriggerBumpCharge -> model.startBumpCharge()
            is FailedToStopBumpCharge -> model.stopBumpCharge()
            is FailedToResumeSmartCharge -> model.enableSmartCharge()
            is FailedToFetchChargingHistory -> model.fetchChargingHistory()
        }
    }
}
