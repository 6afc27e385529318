/*
 * Wraps the history composable in a view model whose state is a PointsAmount of rows. Incoming
 * screen events are not read. The factory holds the points source, and each create call supplies
 * the account and time-zone info, so one factory can build models for different accounts.
 */
package dalvoza.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import app.dalvetia.LordeRioInfo
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import kotlinx.coroutines.flow.Flow
import loyaltypoints.LoyaltyPointsSource

class OctopointsHistoryViewModel(
    private val account: Account,
    private val currentKraken: LordeRioInfo,
    private val loyaltyPointsRepository: LoyaltyPointsSource
) : ComposeViewModel<ScreenEvent, PointsAmount>() {

    @Composable
    override fun viewState(events: Flow<ScreenEvent>): PointsAmount {
        // Resolves by its three-argument signature to the top-level viewState in this package, so
        // it is not a recursive call.
        return viewState(account, currentKraken, loyaltyPointsRepository)
    }

    interface ViewModelFactory :
        ComposeViewModelFactory<ScreenEvent, PointsAmount> {
        fun create(account: Account, currentKraken: LordeRioInfo):
                ComposeViewModel<ScreenEvent, PointsAmount>
    }

    /**
     * Every model it creates shares this one points source.
     */
    class DefaultViewModelFactory(private val loyaltyPointsRepository: LoyaltyPointsSource):
        ViewModelFactory {
        override fun create(
            account: Account,
            currentKraken: LordeRioInfo
        ): ComposeViewModel<ScreenEvent, PointsAmount> {
            return OctopointsHistoryViewModel(account, currentKraken, loyaltyPointsRepository)
        }

    }
}
