/*
 * Contract for loading dashboard sections for a screen and account. One method returns a flow of
 * nullable section lists, and the other suspends to trigger a load without returning data.
 */
package telnonix

import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber

interface TelnoNixRepository {
    fun loadSections(screenId: String, accountNumber: String, propertyId: String?, ledgerNumber: LedgerNumber?): Flow<List<DynamicSection>?>

    suspend fun loadSectionsSuspend(screenId: String, accountNumber: String, propertyId: String?, ledgerNumber: LedgerNumber?)
}
