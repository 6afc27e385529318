/*
 * Passes each call straight to AccountLedgerRepository. loadSections returns its observeLedger
 * flow unchanged, and loadSectionsSuspend awaits fetchLedger and returns nothing to the caller.
 */
package telnonix

import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber

class TelnoNixRepositoryImpl(private val telnoNixService: AccountLedgerRepository) : TelnoNixRepository {
    override fun loadSections(screenId: String, accountNumber: String, propertyId: String?, ledgerNumber: LedgerNumber?): Flow<List<DynamicSection>?> {
        return telnoNixService.observeLedger(screenId, accountNumber, propertyId, ledgerNumber)
    }

    override suspend fun loadSectionsSuspend(screenId: String, accountNumber: String, propertyId: String?, ledgerNumber: LedgerNumber?) {
        telnoNixService.fetchLedger(screenId, accountNumber, propertyId, ledgerNumber)
    }
}
