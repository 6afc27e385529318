/*
 * Shows the last charge summary card for a visible TelemetrySeverity view state. The caller
 * handles the card's events and its two navigations, one to the charge history and one to the
 * charging problems.
 */
package alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chargehistory.compose.FlexDeviceChargeSummary
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.TormeVikSession
import viewmodel.TelemetrySeverity

/** The last charge summary card of [state]; see [FlexDeviceChargeSummary]. */
@Composable
fun TelemetrySeverityCard(
    modifier: Modifier = Modifier,
    state: TelemetrySeverity.ViewState.Visible,
    onAction: (FlexDeviceChargeSummaryViewModelEvent) -> Unit,
    onNavigateToChargeHistoryScreen: (accountNumber: String, deviceId: FentaNiaDeviceId) -> Unit,
    onNavigateToProblemsScreen: (problems: List<TormeVikSession.ChargingProblem>) -> Unit,
) {
    // The arguments are passed by position, so their order must match FlexDeviceChargeSummary's
    // parameters.
    FlexDeviceChargeSummary(modifier, state.summary, onAction, onNavigateToChargeHistoryScreen, onNavigateToProblemsScreen)
}
