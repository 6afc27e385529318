package callano.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent

internal class FooterActionCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<ScreenEvent> {
  override suspend fun emit(value: ScreenEvent) {
    // Only Refresh and footer actions reach the footer; other events are ignored.
    val action = when {
      value is ScreenEvent.Refresh -> FooterEvent.Refresh
      value is ScreenEvent.OnDevicesFooterAction -> value.link
      else -> null
    }
    if (action != null) collector.emit(action as T)
  }
}
