/*
 * Turns deeplink events into a view state for Compose. viewState collects the event flow into
 * remembered state, and handleDeeplink picks a handler, resolves the link and records an analytics
 * event when resolution succeeds.
 */
package deeplink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import deeplink.DeeplinkViewModel.DeeplinkEvent
import deeplink.DeeplinkViewModel.DeeplinkViewState
import kotlinx.coroutines.flow.Flow
import uri.Deeplink

internal suspend fun handleDeeplink(
    deeplink: Deeplink,
    source: String,
    handlers: Set<DeeplinkHandler>,
    analyticsProvider: AnalyticsProvider
): DeeplinkViewState {
    // The first handler whose matches returns true wins, in the set's iteration order. No match
    // yields Ignored and sends no analytics.
    val handler = handlers
        .firstOrNull { it.matches(deeplink) }
        ?: return DeeplinkViewState.Ignored

    // A null from resolve also yields Ignored. Tracking runs only for a non-null result, before it
    // is wrapped in Handled.
    return handler
        .resolve(deeplink)
        ?.also {
            trackDeeplink(
                deeplink = handler.toUri(deeplink),
                source = source,
                analyticsProvider = analyticsProvider
            )
        }
        ?.let(DeeplinkViewState::Handled)
       ?: DeeplinkViewState.Ignored
}

/**
 * A null URI is sent as an empty path.
 */
private fun trackDeeplink(
    deeplink: String?,
    source: String,
    analyticsProvider: AnalyticsProvider
) = analyticsProvider.sendEvent(
    event = AnalyticsEvent.Deeplink,
    params = mapOf(
        "path" to (deeplink ?: ""),
        "source" to source
    )
)

@Composable
internal fun viewState(
    flow: Flow<DeeplinkEvent>,
    handlers: Set<DeeplinkHandler>,
    analyticsProvider: AnalyticsProvider
): DeeplinkViewState {
    // Starts as Unhandled and survives recomposition until the first event replaces it.
    val state = remember { mutableStateOf<DeeplinkViewState>(DeeplinkViewState.Unhandled) }
    // Keyed on flow only: a new flow cancels and restarts collection, while new handlers or a new
    // analyticsProvider are not picked up.
    LaunchedEffect(flow) {
        flow.collect(
            ViewStateCollector(
                state = state,
                handlers = handlers,
                analyticsProvider = analyticsProvider
            )
        )
    }
    return state.value
}
