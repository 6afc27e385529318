package callano.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent

internal class ResumableWizardActionCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<ScreenEvent> {
  override suspend fun emit(value: ScreenEvent) {
    // Refresh, wizard actions and mapped footer actions reach the wizard; anything else is not
    // forwarded.
    val action = when {
      value == ScreenEvent.Refresh -> ResumableWizardEvent.Refresh
      value is ScreenEvent.OnDevicesResumableWizardAction -> value.link
      value is ScreenEvent.OnDevicesFooterAction ->
        mapToResumableWizardAction(value.link)
      else -> null
    }
    if (action != null) collector.emit(action as T)
  }
}
