/*
 * Backs the repository with a billing API and passes the selected backend's currency to each API
 * call that takes one. Fetched history pages flow into a single state flow. Each emission is
 * merged with the transactions already held and deduplicated by id, so paging builds up a growing
 * list. Subscribing to transactionHistory clears that state first, so a collector should subscribe
 * before fetching.
 */
package billing

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import ledger.model.LedgerNumber
import app.logging.AppLogger
import app.kraken.selection.KrakenSelectionRepository as BackendSelectionRepository

class TransactionRepositoryImpl(
    private val coreBillingService: BillingApi,
    private val krakenSelectionRepository: BackendSelectionRepository,
    private val logger: AppLogger
) : TransactionRepository {
    /**
     * Null means nothing has been loaded yet, which is distinct from an empty history.
     */
    private val transactionHistoryState: MutableStateFlow<TransactionHistory?> =
        MutableStateFlow<TransactionHistory?>(null)

    override suspend fun refreshAccount(accountNumber: String) {
        coreBillingService.syncAccount(accountNumber)
    }

    override fun observeBills(accountNumber: String): Flow<List<BalancePayment>> {
        return coreBillingService.listPaymentMethods(
            accountNumber = accountNumber,
            currency = krakenSelectionRepository.selectedKraken.currency
        )
    }

    override fun transactionHistory(): Flow<TransactionHistory?> {
        // onStart runs for each new collector and wipes any earlier pages. A subscription that
        // arrives after a fetch discards the results of that fetch.
        return transactionHistoryState.asStateFlow().onStart {
            transactionHistoryState.value = null
        }
    }

    override suspend fun fetchTransactionHistory(
        accountNumber: String,
        cursor: String?
    ) {
        // coroutineScope returns only after the collection launched in it completes, so this call
        // suspends until the response flow ends.
        coroutineScope {
            logger.logDebug("Loading transactions for account $accountNumber, cursor: $cursor")
            val response = coreBillingService.listAdjustments(
                account = accountNumber,
                cursor = cursor,
                currency = krakenSelectionRepository.selectedKraken.currency
            )
            response.onEach {
                updateTransactionHistory(it)
            }.launchIn(this)
        }
    }

    override suspend fun fetchTransactionHistory(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        cursor: String?
    ) {
        // Works the same way as the account variant, but lists charges for one ledger.
        coroutineScope {
            logger.logDebug("Loading transactions for account $accountNumber, ledger $ledgerNumber, cursor: $cursor")
            val response = coreBillingService.listLedgerCharges(
                account = accountNumber,
                ledgerNumber = ledgerNumber,
                cursor = cursor,
                currency = krakenSelectionRepository.selectedKraken.currency
            )
            response.onEach {
                updateTransactionHistory(it)
            }.launchIn(this)
        }
    }

    private fun updateTransactionHistory(data: TransactionHistory) {
        transactionHistoryState.update { previousState ->
            val prevTransactions = previousState?.transactionContainer?.transactions ?: emptyList()
            (prevTransactions + data.transactionContainer.transactions).distinctBy {
                it.id
            }.let {
                data.copy(
                    transactionContainer =
                    data.transactionContainer.copy(
                        transactions = it
                    )
                )
            }
        }
    }
}
