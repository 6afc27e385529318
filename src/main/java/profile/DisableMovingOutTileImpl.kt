package profile

import account.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ledger.StandardLedgerType
import repository.LedgerRepository
import app.market.Market
import selection.MarketSelectionRepository
import selection.getSelectedMarket

/**
 * Implementation of the [DisableMovingOutTile] use case.
 *
 * This class determines whether the moving out tile should be disabled
 * based on:
 *  - The currently selected market
 *  - The current user account's ledgers
 *
 * ### Behaviour
 * - If the selected market is **Texas**, the decision to disable the tile
 *   depends on whether the account has a ledger of type **Debt**.
 * - For all other markets, the tile is **not disabled**.
 *
 * @constructor Creates a [DisableMovingOutTileImpl] instance.
 *
 * @param krakenSelectionRepository Repository providing the currently selected market.
 * @param accountRepository Repository for retrieving account information.
 * @param ledgerRepository Repository for retrieving account ledgers.
 */
class DisableMovingOutTileImpl(
    private val krakenSelectionRepository: MarketSelectionRepository,
    private val accountRepository: AccountRepository,
    private val ledgerRepository: LedgerRepository,
) : DisableMovingOutTile {

    /**
     * Invoking this use case returns a [Flow] which emits a `Boolean`
     * indicating whether the moving out tile should be disabled.
     *
     * ### Logic
     * - If selected market is `Texas`, then disable based on ledger debt.
     * - Otherwise, always return `false`.
     */
    override fun invoke(): Flow<Boolean> {
        // The market is read once, when the flow is built; a later market change does not switch
        // branches for an existing collector.
        return if (krakenSelectionRepository.getSelectedMarket() == Market.UnitedStates.Texas) {
            disableForDebtLedger()
        } else {
            // Emits a single false and completes, which is enough because a combine keeps the last
            // value.
            flowOf(false)
        }
    }

    /**
     * Emits whether the user should have moving out disabled,
     * based on the presence of a ledger of type [StandardLedgerType.Debt].
     */
    private fun disableForDebtLedger(): Flow<Boolean> {
        // Null accounts are skipped, and on an account change flatMapLatest cancels the old ledger
        // collection. For example, ledger types [Debt, other] give true and an empty list gives
        // false.
        return accountRepository.observeCurrentAccount()
            .onStart { flowOf(false) }
            .filterNotNull()
            .flatMapLatest { account ->
                ledgerRepository.getLedgers(account.number)
                    .map { ledgers -> ledgers.map { ledger -> ledger.type } }
                    .map { ledgerTypes -> ledgerTypes.any { it == StandardLedgerType.Debt } }
            }
    }
}
