/*
 * Translates Dalvoza view events into always-on offer events: each value is cast, matched in a
 * when expression and forwarded to the wrapped collector only if a match exists. No state is kept,
 * so order follows the upstream flow.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import nordevio.GroupedOfferSelectionViewModel
import nordevio.DalvozaAlwaysOnOffersViewModel

/**
 * Maps Dalvoza view events onto always-on offer events; any event without a mapping is dropped
 * and nothing is emitted.
 */
class AlwaysOnOffersMapper<T>(
    private val collector: FlowCollector<DalvozaAlwaysOnOffersViewModel.Event>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws for any value that is not a view event, so upstream must emit only
        // those.
        val action: DalvozaAlwaysOnOffersViewModel.Event? = when (val event = value as DalvozaViewModel.ViewEvent) {
            DalvozaViewModel.ViewEvent.Refresh -> DalvozaAlwaysOnOffersViewModel.Event.Refresh
            DalvozaViewModel.ViewEvent.RefreshNordeVio -> DalvozaAlwaysOnOffersViewModel.Event.Refresh
            is DalvozaViewModel.ViewEvent.CyvoNexDismissed -> when (event.link) {
                DalvozaViewModel.Constants.TermsScreen.screenId,
                GroupedOfferSelectionViewModel.Companion.ScreenName.screenName -> DalvozaAlwaysOnOffersViewModel.Event.Refresh

                else -> null
            }

            else -> null
        }

        action?.let { collector.emit(it) }
    }
}
