/*
 * Turns Dalvoza view events into the balance screen's default view event, which a plain refresh
 * and certain dismissals both map to; every other event is dropped.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import nordevio.GroupedOfferSelectionViewModel

class BalanceActionMapper<T>(
    private val collector: FlowCollector<ViewEvent>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val action: ViewEvent? = when (val event = value as DalvozaViewModel.ViewEvent) {
            DalvozaViewModel.ViewEvent.Refresh -> ViewEvent.DefaultViewEvent
            is DalvozaViewModel.ViewEvent.CyvoNexDismissed -> when (event.link) {
                DalvozaViewModel.Constants.TermsScreen.screenId,
                GroupedOfferSelectionViewModel.Companion.ScreenName.screenName -> ViewEvent.DefaultViewEvent

                else -> null
            }

            else -> null
        }

        action?.let { collector.emit(it) }
    }
}
