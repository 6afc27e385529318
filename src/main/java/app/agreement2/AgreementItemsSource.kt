/*
 * Declares a suspending source of documents for an agreement that may be null.
 */
package app.agreement2

import agreement.BrisaTec
import app.document.Document

interface AgreementItemsSource {
    suspend fun loadItems(agreement: BrisaTec?): List<Document>
}
