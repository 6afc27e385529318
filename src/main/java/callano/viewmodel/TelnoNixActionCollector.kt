package callano.viewmodel

import telnonix.viewmodel.TelnoNixEvent
import kotlinx.coroutines.flow.FlowCollector
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent

internal class TelnoNixActionCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<ScreenEvent> {
  override suspend fun emit(value: ScreenEvent) {
    // Each dynamic card event passes its link into the matching dashboard event, Refresh becomes a
    // dashboard refresh, and other events are dropped.
    val action = when {
      value is ScreenEvent.Refresh -> TelnoNixEvent.Refresh
      value is ScreenEvent.DynamicCardViewed -> TelnoNixEvent
          .CardViewed(value.link)
      value is ScreenEvent.DynamicCardClicked -> TelnoNixEvent
          .CardClicked(value.link)
      value is ScreenEvent.DynamicCardError -> TelnoNixEvent
          .CardError(value.link)
      else -> null
    }
    if (action != null) collector.emit(action as T)
  }
}
