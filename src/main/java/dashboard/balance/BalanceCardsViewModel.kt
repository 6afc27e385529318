/*
 * Builds the balance section's view state by passing the event flow plus its injected use cases,
 * formatter, analytics and per-account identifiers to createViewState, yielding a nullable
 * DashboardState.Balance. The nested factory splits construction in two. Shared dependencies are
 * given once to DefaultBalanceCardsViewModelFactory. Each create call then supplies only the
 * account number and ledger number, returning a new view model bound to them. Callers depend on
 * the BalanceCardsViewModelFactory interface, which exposes only the generic ComposeViewModel
 * type.
 */
package dashboard.balance

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.dashboard.BalanceAction
import app.dashboard.DashboardState
import app.money.MoneyFormatter
import app.mvi.ComposeViewModel
import dashboard.usecase.BalanceCardsUseCase
import dashboard.usecase.CardBalanceSource
import dashboard.usecase.FetchBalanceCardsUseCase
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber

class BalanceCardsViewModel(
    private val accountNumber: String,
    private val balanceCards: BalanceCardsUseCase,
    private val fetchBalanceCards: FetchBalanceCardsUseCase,
    private val moneyFormatter: MoneyFormatter,
    private val analyticsProvider: AnalyticsProvider,
    private val getCagnotteAuthLink: CardBalanceSource,
    private val ledgerNumber: LedgerNumber,
) : ComposeViewModel<BalanceAction, DashboardState.Balance?>() {

    /**
     * Hands the fields to createViewState under different names: balanceCards becomes
     * balanceCardsUseCase, fetchBalanceCards becomes refreshUseCase, and getCagnotteAuthLink
     * becomes cagnotteUseCase.
     */
    @Composable
    override fun viewState(
        events: Flow<BalanceAction>,
    ) = createViewState(
        events = events,
        accountNumber = accountNumber,
        balanceCardsUseCase = balanceCards,
        refreshUseCase = fetchBalanceCards,
        moneyFormatter = moneyFormatter,
        analyticsProvider = analyticsProvider,
        cagnotteUseCase = getCagnotteAuthLink,
        ledgerNumber = ledgerNumber,
    )

    interface BalanceCardsViewModelFactory {
        fun create(
            accountNumber: String,
            ledgerNumber: LedgerNumber,
        ): ComposeViewModel<BalanceAction, DashboardState.Balance?>
    }

    class DefaultBalanceCardsViewModelFactory(
        private val balanceCards: BalanceCardsUseCase,
        private val fetchBalanceCards: FetchBalanceCardsUseCase,
        private val moneyFormatter: MoneyFormatter,
        private val analyticsProvider: AnalyticsProvider,
        private val getCagnotteAuthLink: CardBalanceSource,
    ) : BalanceCardsViewModelFactory {
        /**
         * Narrows the interface's ComposeViewModel return type to BalanceCardsViewModel, which
         * Kotlin allows for an override.
         */
        override fun create(
            accountNumber: String,
            ledgerNumber: LedgerNumber,
        ): BalanceCardsViewModel = BalanceCardsViewModel(
            accountNumber = accountNumber,
            fetchBalanceCards = fetchBalanceCards,
            balanceCards = balanceCards,
            moneyFormatter = moneyFormatter,
            analyticsProvider = analyticsProvider,
            getCagnotteAuthLink = getCagnotteAuthLink,
            ledgerNumber = ledgerNumber,
        )
    }
}
