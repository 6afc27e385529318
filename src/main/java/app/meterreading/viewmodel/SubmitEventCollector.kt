/*
 * Sends to the feed when the user closes the success screen or presses back, in both cases only
 * when closing is enabled; every other event is ignored.
 */
package app.meterreading.viewmodel

import app.meterreading2.MeterEvent
import app.meterreading2.ViewState
import app.settings3.Feed
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitEventCollector(
    private val closeEnabled: Boolean,
    private val feed: Feed,
    private val viewState: ViewState
) : FlowCollector<MeterEvent> {

  override suspend fun emit(value: MeterEvent) = handleEvent(value)

  private suspend fun handleEvent(event: MeterEvent) =
      when {
        event is MeterEvent.SuccessClosePressed && closeEnabled -> feed.send()
        // Back counts only when the view state, fixed at construction, is not Empty.
        event is MeterEvent.BackPressed && viewState != ViewState.Empty && closeEnabled ->
          feed.send()
        else -> Unit
      }
}
