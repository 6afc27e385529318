/*
 * Converts Dalvoza view events into history screen events: a refresh or a qualifying dismissal
 * becomes Initialise, and anything else is ignored.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import nordevio.GroupedOfferSelectionViewModel

class HistoryActionMapper<T>(
    private val collector: FlowCollector<ScreenEvent>,
) : FlowCollector<T> {

    /**
     * The value is cast to a view event without a check, so a value of any other type throws here.
     */
    override suspend fun emit(value: T) {
        val action: ScreenEvent? = when (val event = value as DalvozaViewModel.ViewEvent) {
            DalvozaViewModel.ViewEvent.Refresh -> ScreenEvent.Initialise
            is DalvozaViewModel.ViewEvent.CyvoNexDismissed -> when (event.link) {
                DalvozaViewModel.Constants.TermsScreen.screenId,
                GroupedOfferSelectionViewModel.Companion.ScreenName.screenName -> ScreenEvent.Initialise

                else -> null
            }

            else -> null
        }

        action?.let { collector.emit(it) }
    }
}
