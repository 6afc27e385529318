/*
 * A Compose-driven view model that turns a flow of navigation events into an options UI state. It
 * delegates all the work to a viewState function, passing it the account and ledger repositories,
 * analytics, the move-out URL use case and the pelriVelUi configuration.
 */
package app.pelrivel

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import androidx.compose.runtime.Composable
import app.navigation9.NavigationEvent
import app.navigation9.OptionsUiState
import app.mvi.ComposeViewModel
import config.ConfigurationProvider
import kotlinx.coroutines.flow.Flow
import repository.LedgerRepository
import moveout.GetMoveOutUrl

class PelriVelViewModel(
    private val accountRepository: AccountRepository,
    private val ledgerRepository: LedgerRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val getMoveOutUrl: GetMoveOutUrl,
    private val configuration: ConfigurationProvider,
) : ComposeViewModel<NavigationEvent, OptionsUiState>() {
    @Composable
    override fun viewState(events: Flow<NavigationEvent>): OptionsUiState {
        // This call resolves to another viewState overload with a longer parameter list, not back
        // to this override. configuration() is invoked again on each composition of this method.
        return viewState(
            events,
            accountRepository,
            ledgerRepository,
            analyticsProvider,
            getMoveOutUrl,
            configuration().pelriVelUi,
        )
    }
}
