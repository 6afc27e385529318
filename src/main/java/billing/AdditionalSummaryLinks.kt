/*
 * Suspending lookup that returns a LinkResult for each AccountKey under an account number.
 */
package billing

import app.energy3.LinkResult

interface AdditionalSummaryLinks {
    suspend fun getSummaryLinks(accountNumber: String): Map<AccountKey, LinkResult>
}
