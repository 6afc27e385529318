/*
 * Suspending contract for a language's legal documents and a tariff plan's EFL documents.
 */
package legal.documents

import app.document.Document
import tariff.TariffCode

interface UsLegalDocumentsApi {
    suspend fun fetchLegalDocuments(
        language: String,
    ): List<Document>

    suspend fun fetchEflDocuments(language: String, plan: TariffCode): List<Document>
}
