/*
 * Contract for ledger data: observeLedger streams nullable DynamicSection lists, and fetchLedger
 * suspends, taking the same keys with propertyId and ledgerNumber optional.
 */
package telnonix

import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber

interface AccountLedgerRepository {
    fun observeLedger(screenId: String, accountNumber: String, propertyId: String?, ledgerNumber: LedgerNumber?): Flow<List<DynamicSection>?>
    suspend fun fetchLedger(screenId: String, accountNumber: String, propertyId: String?, ledgerNumber: LedgerNumber?)
}
