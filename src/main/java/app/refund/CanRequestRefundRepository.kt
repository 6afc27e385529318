/*
 * Declares a refund status source keyed by account number and currency, with a nullable observable
 * stream and a separate suspending refresh.
 */
package app.refund

import app.money2.Currency2
import app.refund3.RequestRefundStatus
import kotlinx.coroutines.flow.Flow

public interface CanRequestRefundRepository {
    public fun observeStatus(accountNumber: String, currency: Currency2): Flow<RequestRefundStatus?>
    public suspend fun refreshStatus(accountNumber: String, currency: Currency2)
}
