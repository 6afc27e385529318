package callano.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import quickactions.QuickActionEvent
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent

internal class QuickActionsEventCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<ScreenEvent> {
  override suspend fun emit(value: ScreenEvent) {
    // Refresh is not forwarded here; a handled navigation tells quick actions that navigation
    // finished.
    val action = when {
      value is ScreenEvent.OnDevicesQuickAction -> value.link
      value is ScreenEvent.NavigationHandled -> QuickActionEvent
          .NavigationFinished
      else -> null
    }
    if (action != null) collector.emit(action as T)
  }
}
