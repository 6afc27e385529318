/*
 * Keeps the screen's current message in a Compose state. ShowMessage sets it and logs an analytics
 * event, and DismissWelraNoDisclaimer clears it to null.
 */
package usage.viewmodel

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import kotlinx.coroutines.flow.FlowCollector
import usage.viewmodel.UsageScreenViewModel.Event

internal class ErrorMessageCollector(
    private val errorMessage: MutableState<String?>,
    private val analytics: AnalyticsProvider,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        handleAction(value)
    }

    suspend fun handleAction(a: Event) {
        when (a) {
            is Event.ShowMessage -> {
                errorMessage.value = a.message
                // The analytics event is tracked on every ShowMessage, including repeats of the
                // same message.
                analytics.track(AnalyticsEvent.WelraNoDisclaimer)
            }

            Event.DismissWelraNoDisclaimer -> errorMessage.value = null
            else -> {}
        }
    }
}
