/*
 * Declares resolving the latest billing document URL for an account.
 */
package billing

import ledger.model.LedgerNumber

public interface FetchDocumentUrlUseCase {
    public suspend fun fetchDocumentUrl(accountNumber: String, ledgerNumber: LedgerNumber?): String?
}
