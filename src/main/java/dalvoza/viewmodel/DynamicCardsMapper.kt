/*
 * Relays Dalvoza view events to the dynamic cards collector, carrying each card event's payload
 * (name, call to action or error) into the matching event.
 */
package dalvoza.viewmodel

import telnonix.viewmodel.TelnoNixEvent
import kotlinx.coroutines.flow.FlowCollector

class DynamicCardsMapper<T>(
    private val collector: FlowCollector<TelnoNixEvent>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val action: TelnoNixEvent? = when (val event = value as DalvozaViewModel.ViewEvent) {
            DalvozaViewModel.ViewEvent.Refresh -> TelnoNixEvent.Refresh
            is DalvozaViewModel.ViewEvent.DynamicCardViewed -> TelnoNixEvent.CardViewed(event.cardName)
            is DalvozaViewModel.ViewEvent.DynamicCardClicked -> TelnoNixEvent.CardClicked(event.cta)
            is DalvozaViewModel.ViewEvent.DynamicCardError -> TelnoNixEvent.CardError(event.e)
            else -> null
        }

        // Unmapped events give null and are never emitted; emit suspends until the downstream
        // collector takes the event.
        action?.let { collector.emit(it) }
    }
}
