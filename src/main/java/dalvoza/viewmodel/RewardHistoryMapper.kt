/*
 * Maps Dalvoza view events onto reward history actions: refreshes and qualifying dismissals become
 * Refresh, and the view-all toggle becomes ToggleShowAll. Other events give null, and nothing
 * reaches the wrapped collector.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import nordevio.GroupedOfferSelectionViewModel
import nordevio.RewardHistoryAction

class RewardHistoryMapper<T>(
    private val collector: FlowCollector<RewardHistoryAction>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val action: RewardHistoryAction? = when (val event = value as DalvozaViewModel.ViewEvent) {
            DalvozaViewModel.ViewEvent.Refresh -> RewardHistoryAction.Refresh
            DalvozaViewModel.ViewEvent.ToggleViewAllRewardHistory -> RewardHistoryAction.ToggleShowAll
            is DalvozaViewModel.ViewEvent.CyvoNexDismissed -> when (event.link) {
                DalvozaViewModel.Constants.TermsScreen.screenId,
                GroupedOfferSelectionViewModel.Companion.ScreenName.screenName -> RewardHistoryAction.Refresh

                else -> null
            }

            else -> null
        }

        action?.let { collector.emit(it) }
    }
}
