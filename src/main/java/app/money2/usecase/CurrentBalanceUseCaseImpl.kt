/*
 * Turns the account's ledger list flow into a balance flow, based on the configured billing mode.
 * observeBalance reads the mode and wraps the ledger flow, and BalanceMapCollector maps each
 * emitted list. In Ledger mode it emits the selected ledger's balance. In Account mode it emits
 * the summed balances of Account-type ledgers.
 */
package app.money2.usecase

import account.model.Account
import app.money2.Money
import app.money2.sum
import kraken.dashboard.config.BilledBy
import ledger.model.Ledger
import ledger.model.LedgerType
import ledger.StandardLedgerType
import repository.LedgerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import navigation3.ScreenProvider

class CurrentBalanceUseCaseImpl(
    private val ledgerRepository: LedgerRepository,
    private val configuration: ScreenProvider,
) : CurrentBalanceUseCase {

    override fun observeBalance(account: Account): Flow<Money?> {
        // The mode is read once per observeBalance call, so a flow already returned keeps this
        // mode.
        val billedBy: BilledBy = configuration().billing.billedBy
        val ledgers: Flow<List<Ledger>> = ledgerRepository.getLedgers(account.number)
        return object : Flow<Money?> {
            override suspend fun collect(collector: FlowCollector<Money?>) =
                ledgers.collect(BalanceMapCollector(collector, billedBy, account))
        }
    }

    private inner class BalanceMapCollector(
        private val collector: FlowCollector<Money?>,
        private val billedBy: BilledBy,
        private val account: Account,
    ) : FlowCollector<List<Ledger>> {

        /**
         * In Ledger mode the emitted list is ignored, and each emission triggers one fresh read of
         * the selected ledger; the result is null when that ledger is null.
         */
        override suspend fun emit(value: List<Ledger>) = when (billedBy) {
            BilledBy.Ledger -> {
                val ledger: Ledger? =
                    ledgerRepository.getSelectedLedger(account.number).first()
                collector.emit(ledger?.balance)
            }

            BilledBy.Account -> {
                val balanceSum = value
                    .filter { it.type == StandardLedgerType.Account }
                    .map { it.balance }
                    .sum()
                collector.emit(balanceSum)
            }
        }
    }
}
