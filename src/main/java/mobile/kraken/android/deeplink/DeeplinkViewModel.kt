/*
 * Turns an incoming URI into a routing result held in a state flow. The first handler in the set's
 * iteration order whose matches accepts the URI gets to resolve it. The state starts Idle, and
 * each parseDeeplink call launches a coroutine that overwrites it with Handled or Unhandled. An
 * analytics event is recorded only when resolution succeeds.
 */
package mobile.kraken.android.deeplink

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DeeplinkViewModel(
    private val handlers: Set<@JvmSuppressWildcards DeeplinkHandler>,
    private val analytics: AnalyticsProvider,
) : ViewModel() {
    private val state: MutableStateFlow<DeeplinkResult> = MutableStateFlow(DeeplinkResult.Idle)
    val uiState: StateFlow<DeeplinkResult> = state.asStateFlow()

    /**
     * A null uri yields Unhandled, and the returned Job lets callers await or cancel the update.
     */
    fun parseDeeplink(uri: Uri?, source: String): Job = viewModelScope.launch {
        state.value = uri?.let { handleDeeplink(it, source) } ?: DeeplinkResult.Unhandled
    }

    private suspend fun handleDeeplink(deeplink: Uri, source: String): DeeplinkResult {
        // Only the first matching handler is tried, so if it resolves to null, later handlers are
        // not consulted.
        val safeHandler = handlers.firstOrNull { it.matches(deeplink) }
            ?: return DeeplinkResult.Unhandled
        val deeplinkUri = safeHandler.resolve(deeplink) ?: return DeeplinkResult.Unhandled

        trackEvent(path = safeHandler.path(deeplink), source = source)
        return DeeplinkResult.Handled(deeplink = deeplinkUri)
    }

    /**
     * A null path is sent as an empty string.
     */
    private fun trackEvent(path: String?, source: String) {
        analytics.track(
            AnalyticsEvents.Deeplink.Opened,
            mapOf(
                "path" to path.orEmpty(),
                "source" to source,
            ),
        )
    }

    sealed class DeeplinkResult {
        data class Handled(
            val deeplink: Uri?,
        ) : DeeplinkResult()

        object Unhandled : DeeplinkResult()
        object Idle : DeeplinkResult()
    }
}
