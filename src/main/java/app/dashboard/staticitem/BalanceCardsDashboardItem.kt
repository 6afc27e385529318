/*
 * Builds the balance cards item for the dashboard. createContent returns null when no ledger
 * number is given or while the view model has no balance state; otherwise it places that state at
 * relative order 10. The view model is kept per account and ledger pair and is given a flow that
 * translates dashboard events into balance actions. That flow is lazy: each collection of it
 * collects the source dashboard events and forwards only refreshes and balance action payloads.
 */
package app.dashboard.staticitem

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.BalanceAction
import app.dashboard.DashboardEvent
import app.dashboard.DashboardItemState
import app.dashboard.DashboardState
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import app.property3.Property
import dashboard.balance.BalanceCardsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ledger.model.LedgerNumber
import ui.content.ScreenContentFactory

class BalanceCardsDashboardItem(
    private val balanceCardsViewModelFactory: BalanceCardsViewModel.BalanceCardsViewModelFactory
) : ScreenContentFactory() {
    @Composable
    override fun createContent(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?
    ): RelativelyOrderedDashboardItem? {
        // Without a ledger number there is nothing to query, so no item is produced.
        val ledgerNumber = ledgerNumber ?: return null
        // Nothing is shown until the balance cards have loaded.
        val balanceViewState: DashboardItemState =
            createBalanceCardsViewState(account.number, events, balanceCardsViewModelFactory, ledgerNumber) ?: return null

        // The value 10 is this card's relative order; the other dashboard items use 5, 25 and 50.
        return balanceViewState.withPage(10)
    }

    @Composable
    private fun createBalanceCardsViewState(
        accountNumber: String,
        events: Flow<DashboardEvent>,
        factory: BalanceCardsViewModel.BalanceCardsViewModelFactory,
        ledgerNumber: LedgerNumber
    ): DashboardItemState? {
        // Keyed on account number and ledger number, so a new view model is created only when
        // either one changes, and recompositions with the same pair reuse the existing instance.
        val viewModel =
            remember(accountNumber, ledgerNumber) {
                factory.create(
                    accountNumber = accountNumber,
                    ledgerNumber = ledgerNumber
                )
            }

        // The cast throws if viewState returns anything other than DashboardState.Balance; null while loading.
        val balanceViewState =
            viewModel.viewState(
                events = mapToDashboardItemAction(events)
            ) as DashboardState.Balance?
        return remember(balanceViewState) { balanceViewState }
    }

    @Composable
    private fun mapToDashboardItemAction(
        events: Flow<DashboardEvent>
    ): Flow<BalanceAction> {
        // Remembering on events hands viewState the same wrapper instance across recompositions,
        // until a different event flow is passed in.
        return remember(events) { BalanceCardsActionFlow(events) }
    }

    private class BalanceCardsActionFlow(
        private val events: Flow<DashboardEvent>
    ) : Flow<BalanceAction> {
        /**
         * A new collector is wrapped around the downstream collector on every collection, so each
         * collector gets its own translation of the events.
         */
        override suspend fun collect(collector: FlowCollector<BalanceAction>) {
            val balanceCardsActionCollector: FlowCollector<DashboardEvent> =
                BalanceCardsActionCollector(collector)

            events.collect(balanceCardsActionCollector)
        }

        private class BalanceCardsActionCollector(
            private val collector: FlowCollector<BalanceAction>
        ) : FlowCollector<DashboardEvent> {
            override suspend fun emit(value: DashboardEvent) {
                // Refresh becomes BalanceAction.Refresh. An invoked item action passes only if its
                // payload is a BalanceAction, and a payload of any other type is dropped. Every
                // other event yields null and is skipped below.
                val action =
                    when (value) {
                        is DashboardEvent.Refresh -> BalanceAction.Refresh
                        is DashboardEvent.ItemActionInvoked -> value.payload as? BalanceAction
                        else -> null
                    }

                if (action != null) {
                    collector.emit(action)
                }
            }
        }
    }
}
