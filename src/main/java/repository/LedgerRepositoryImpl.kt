/*
 * Stores the chosen ledger type as a Settings key and joins it with ledger lists from the service.
 * getLedgers drops primary ledgers for the selected backend's currency; getSelectedLedger also
 * drops secondary ones and picks again whenever the stored key changes.
 */
package repository

import ledger.service.KrakenLedgerService as LedgerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.withContext
import ledger.model.Ledger
import ledger.model.LedgerType
import preferenceflows.observeString
import preferences.Settings
import app.kraken.selection.KrakenSelectionRepository as BackendSelectionRepository
import kotlin.coroutines.CoroutineContext

class LedgerRepositoryImpl(
    private val service: LedgerService,
    private val krakenSelectionRepository: BackendSelectionRepository,
    private val settings: Settings,
    private val ioContext: CoroutineContext
) : LedgerRepository {

    /**
     * Defaults ioContext to Dispatchers.IO.
     */
    constructor(
        service: LedgerService,
        krakenSelectionRepository: BackendSelectionRepository,
        settings: Settings
    ) : this(service, krakenSelectionRepository, settings, Dispatchers.IO)

    override suspend fun setSelectedLedgerType(ledgerType: LedgerType) {
        withContext(ioContext) {
            settings.putString(KEY_SELECTED_LEDGER, ledgerType.key)
        }
    }

    /**
     * Runs on the calling thread, unlike setSelectedLedgerType, which writes on ioContext.
     */
    override fun clear() {
        settings.remove(KEY_SELECTED_LEDGER)
    }

    override suspend fun refreshAccount(accountNumber: String) {
        service.refreshLedgers(accountNumber)
    }

    /**
     * flatMapLatest swaps to a fresh ledger flow on each key change; distinctUntilChanged drops a
     * pick that repeats when the list is emitted again.
     */
    override fun getSelectedLedger(accountNumber: String): Flow<Ledger> =
        observeSelectedLedgerKey()
            .flatMapLatest { key ->
                val all = getLedgers(accountNumber).map { ledgers -> ledgers.filterNot(Ledger::isSecondaryLedger) }
                // With no stored key or no match, the first remaining ledger wins; an empty list
                // makes first() throw.
                if (key == null) {
                    all.map(List<Ledger>::first)
                } else {
                    // Falls back to the first ledger when none matches the stored key.
                    all.map { ledgers -> ledgers.find { it.type.key == key } ?: ledgers.first() }
                }
            }
            .distinctUntilChanged()

    /**
     * Currency is read from selectedKraken once per call, so later selection changes reach only
     * flows built afterwards.
     */
    override fun getLedgers(accountNumber: String): Flow<List<Ledger>> {
        return service.getLedgers(
            accountNumber,
            krakenSelectionRepository.selectedKraken.currency
        ).map { ledgers -> ledgers.filterNot(Ledger::isPrimaryLedger) }
    }

    /**
     * flowOn moves the upstream preference reads onto ioContext.
     */
    private fun observeSelectedLedgerKey(): Flow<String?> =
        observeString(settings, KEY_SELECTED_LEDGER)
            .flowOn(ioContext)

    private companion object {
        private const val KEY_SELECTED_LEDGER = "selectedLedger"
    }
}

private fun Ledger.isPrimaryLedger() = type.kind is LedgerType.Kind.Primary

private fun Ledger.isSecondaryLedger() = type.kind is LedgerType.Kind.Secondary
