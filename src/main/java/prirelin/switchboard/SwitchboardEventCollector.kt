/*
 * Collects switchboard events and turns each one into a navigation target, which it writes into
 * shared Compose state that the screen's view state reads. Both button presses send the same
 * analytics event, differing only in the confirm value, before they set a destination.
 * NavigationFinished resets the target to null, so a completed navigation is not repeated.
 */
package prirelin.switchboard

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import kotlinx.coroutines.flow.FlowCollector
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardEvent
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardNavigationState

internal class SwitchboardEventCollector(
    private val analyticsProvider: AnalyticsProvider,
    private val navigationState: MutableState<SwitchboardNavigationState?>
) : FlowCollector<SwitchboardEvent> {

    /**
     * Each emitted event goes straight to handleEvent, so collecting a flow with this object
     * handles events in the order they are emitted.
     */
    override suspend fun emit(value: SwitchboardEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(value: SwitchboardEvent) {
        when (value) {
            SwitchboardEvent.GoToDashboardPressed -> {
                analyticsProvider.sendEvent(
                    AnalyticsEvent.MeterReadingsDaySwitchboardPrompt,
                    mapOf("confirm" to "false")
                )
                navigationState.value = SwitchboardNavigationState.HomeNavigation
            }
            SwitchboardEvent.NavigationFinished -> {
                navigationState.value = null
            }
            SwitchboardEvent.SubmitMeterReadingPressed -> {
                analyticsProvider.sendEvent(
                    AnalyticsEvent.MeterReadingsDaySwitchboardPrompt,
                    mapOf("confirm" to "true")
                )
                navigationState.value = SwitchboardNavigationState.MeterSelectionNavigation
            }
        }
    }
}
