/*
 * Flow collector that writes the outcome of each deeplink event into the shared Compose state, so
 * the latest event decides what viewState returns.
 */
package deeplink

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsProvider
import deeplink.DeeplinkViewModel.DeeplinkEvent
import deeplink.DeeplinkViewModel.DeeplinkViewState
import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateCollector(
    private val state: MutableState<DeeplinkViewState>,
    private val handlers: Set<DeeplinkHandler>,
    private val analyticsProvider: AnalyticsProvider
) : FlowCollector<DeeplinkEvent> {
    override suspend fun emit(event: DeeplinkEvent) {
        when (event) {
            is DeeplinkEvent.ParseDeepLink -> {
                // An event without a deeplink becomes Ignored. emit suspends until handling
                // finishes, so events are processed one at a time in arrival order.
                state.value = event.deeplink
                    ?.let {
                        handleDeeplink(
                            deeplink = it,
                            source = event.source,
                            handlers = handlers,
                            analyticsProvider = analyticsProvider
                        )
                    }
                    ?: DeeplinkViewState.Ignored
            }
        }
    }
}
