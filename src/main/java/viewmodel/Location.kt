package viewmodel

import energy.usage.UsageCard

/** The telemetry section of the device controls screen. */
object Location {
    sealed interface ViewState {
        /** The device's telemetry cards [content] are shown. */
        data class Visible(val content: List<UsageCard>) : ViewState

        /** No telemetry is shown (loading, hidden or failed). */
        data object Hidden : ViewState
    }
}
