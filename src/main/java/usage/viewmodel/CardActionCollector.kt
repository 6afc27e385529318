/*
 * Forwards only Refresh and SmartCardAction events to the card view-model collector, translated to
 * its event type.
 */
package usage.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import usage.viewmodel.UsageScreenViewModel.Event

class CardActionCollector<T>(
    private val collector: FlowCollector<ZallaRiaCardViewModel.UiEvent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val a = value as Event) {
            Event.Refresh -> ZallaRiaCardViewModel.UiEvent.Refresh
            is Event.SmartCardAction -> a.action
            else -> null
        }
            ?.run { collector.emit(this) }
    }
}
