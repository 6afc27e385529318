package viewmodel

import app.flex.device.FlexDeviceChargeSummaryViewModel

/** The charge summary section of the device controls screen. */
object TelemetrySeverity {
    sealed interface ViewState {
        /** The summary [summary] of the device's last charge is shown. */
        data class Visible(val summary: FlexDeviceChargeSummaryViewModel.ViewState.LoadedState) : ViewState

        /** No summary is shown (loading, hidden or failed). */
        data object Hidden : ViewState
    }
}
