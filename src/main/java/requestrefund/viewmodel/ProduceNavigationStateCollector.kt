package requestrefund.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector which collects side effects coming from the [RequestRefundSuccessViewModel] and
 * sets states appropriately based on the event received.
 *
 * @param state the [MutableState] to set based on events collected
 */
internal class ProduceNavigationStateCollector(
  private val state: MutableState<RequestRefundSuccessViewModel.SuccessNavigationState>
) : FlowCollector<RequestRefundSuccessViewModel.SuccessEvent> {
  /**
   * Each event replaces the whole navigation state; the last event collected wins.
   */
  override suspend fun emit(value: RequestRefundSuccessViewModel.SuccessEvent) {
    when (value) {
      is RequestRefundSuccessViewModel.SuccessEvent.FindOutMoreTapped ->
        state.value = RequestRefundSuccessViewModel.SuccessNavigationState.OpenLink(findOutMoreLink = value.link)

      // Returning to Root once navigation is handled means a later tap sets OpenLink again as a
      // fresh change.
      RequestRefundSuccessViewModel.SuccessEvent.NavigationHandled ->
        state.value = RequestRefundSuccessViewModel.SuccessNavigationState.Root
    }
  }
}
