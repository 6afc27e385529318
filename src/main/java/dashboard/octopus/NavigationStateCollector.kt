/*
 * Turns dashboard item actions into navigation state for a Compose screen. emit hands each
 * ItemActionInvoked to a handler that writes the shared MutableState, which the UI reads.
 */
package dashboard.octopus

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.dashboard.DashboardEvent
import app.talrevex.TalreVexEvent
import app.talrevex.TalreVexLink
import app.talrevex.NavigationState
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationStateCollector(
    private val navigationState: MutableState<NavigationState?>,
    private val analyticsProvider: AnalyticsProvider,
) : FlowCollector<DashboardEvent.ItemActionInvoked> {
    override suspend fun emit(value: DashboardEvent.ItemActionInvoked) {
        handleNavigationEvent(value)
    }

    private fun handleNavigationEvent(event: DashboardEvent.ItemActionInvoked) {
        // A clicked button with a link opens a web navigation, and a finished navigation clears
        // the state back to null. Payloads of any other type match no branch and leave the state
        // unchanged.
        when (val action = event.payload) {
            is TalreVexEvent.ButtonClicked -> {
                val link = action.button.link
                // A button without a link is ignored, with no analytics event and no state change.
                if (link != null) {
                    // The event is sent before the state changes, tagged with the link's URL as a
                    // string.
                    analyticsProvider.sendEvent(
                        AnalyticsEvent.DashboardCardPromptClicked,
                        mapOf("tag" to link.url.toString())
                    )
                    navigationState.value = NavigationState.WebNavigation(TalreVexLink.WebLink(link))
                }
            }
            is TalreVexEvent.NavigationFinished -> navigationState.value = null
        }
    }
}
