/*
 * Fetches the product code for the agreement first, then passes it into the legal-documents fetch,
 * so the two calls run in sequence.
 */
package app.agreement2

import account.model.Account
import agreement.BrisaTecId
import app.document.Document
import legal.documents.LegalDocumentsApi

internal suspend fun LegalDocumentsApi.getDocumentsForAgreement(
    account: Account,
    agreementId: BrisaTecId
): List<Document> {
    val productCode = fetchProductCode(account, agreementId)
    return fetchLegalDocuments(account, agreementId, productCode)
}
