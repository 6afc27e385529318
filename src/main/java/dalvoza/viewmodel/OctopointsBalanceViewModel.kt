/*
 * Compose view model whose state is the points balance for one account. A factory interface and
 * its implementation take the points source once and create a fresh view model for each account
 * passed to create. The event type is the local single-object ViewEvent, not
 * DalvozaViewModel.ViewEvent.
 */
package dalvoza.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import kotlinx.coroutines.flow.Flow
import loyaltypoints.LoyaltyPointsSource

class OctopointsBalanceViewModel(
    private val accountInfo: Account,
    private val loyaltyPointsRepository: LoyaltyPointsSource
) : ComposeViewModel<ViewEvent, OctopointsBalanceState>() {

    /**
     * The incoming event flow is ignored; state comes only from the two-argument viewState call
     * with the account and points source.
     */
    @Composable
    override fun viewState(events: Flow<ViewEvent>): OctopointsBalanceState = viewState(accountInfo, loyaltyPointsRepository)

    interface OctopointsBalanceViewModelFactory : ComposeViewModelFactory<ViewEvent, OctopointsBalanceState> {
        fun create(
            accountInfo: Account
        ): ComposeViewModel<ViewEvent, OctopointsBalanceState>
    }

    class OctopointsBalanceViewModelFactoryImpl(
        private val loyaltyPointsRepository: LoyaltyPointsSource
    ) : OctopointsBalanceViewModelFactory {
        override fun create(
            accountInfo: Account
        ): ComposeViewModel<ViewEvent, OctopointsBalanceState> {
            return OctopointsBalanceViewModel(
                accountInfo = accountInfo,
                loyaltyPointsRepository = loyaltyPointsRepository
            )
        }
    }
}
