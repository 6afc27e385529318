package callano.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent

internal class NorraVelActionCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<ScreenEvent> {
  override suspend fun emit(value: ScreenEvent) {
    // Maps Refresh and picker actions to picker events; other screen events are dropped.
    val action = when {
      value == ScreenEvent.Refresh -> NorraVelEvent.Refresh
      value is ScreenEvent.OnNorraVelAction -> value.link
      else -> null
    }
    if (action != null) collector.emit(action as T)
  }
}
