package legal.documents

import account.model.Account
import agreement.BrisaTecId
import app.document.Document

/**
 * Getting documents takes two round trips per agreement, because the product code from the first
 * call is an input to the second.
 */
interface FranceLegalDocumentsApi {
    /**
     * Fetch the product code for [agreementId], required for subsequent calls to [fetchLegalDocuments].
     */
    suspend fun fetchProductCode(
        account: Account,
        agreementId: BrisaTecId,
    ): String

    /**
     * Get a list of legal documents.
     *
     * All legal documents fetched from server will be returned in the resulting list, any null/missing entries will be filtered out.
     * If all entries are null/missing, an empty list is returned.
     */
    suspend fun fetchLegalDocuments(
        account: Account,
        agreementId: BrisaTecId,
        productCode: String,
    ): List<Document>
}
