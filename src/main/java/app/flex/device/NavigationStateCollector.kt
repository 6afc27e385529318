/*
 * Turns UI events into navigation state. The charge history event opens the history screen for
 * this account and device. The find-out-more event sends an analytics event with the session's
 * problems and then opens find-out-more. The handled event clears the state to null, and any other
 * event leaves the state unchanged.
 */
package app.flex.device

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent as Event
import app.flex.device.FlexDeviceChargeSummaryViewModel.NavigationState
import app.tormevik.analytics.toAnalyticsValue
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationStateCollector(
    private val navigationState: MutableState<NavigationState?>,
    private val accountNumber: String,
    private val deviceId: FentaNiaDeviceId,
    private val analyticsProvider: AnalyticsProvider
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        if (value == Event.ViewChargeHistoryEvent) {
            navigationState.value = NavigationState.ShowChargeHistoryScreen(accountNumber, deviceId)
        } else if (value is Event.FindOutMoreEvent) {
            // Read once, so the analytics value and the navigation state carry the same problems.
            val problems = value.session.problems
            analyticsProvider.sendEvent(
                AnalyticsEvent.DeviceChargingFindOutMoreClicked,
                mapOf("problems" to problems.toAnalyticsValue())
            )
            navigationState.value = NavigationState.ShowFindOutMore(problems)
        } else if (value == Event.NavigationHandledEvent) {
            navigationState.value = null
        }
    }
}
