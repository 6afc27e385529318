package requestrefund.networkservice

import app.money2.Currency2
import app.refund3.RequestRefundStatus
import kotlinx.coroutines.flow.Flow

/**
 * Whether an account may request a refund: [requestRefundStatus] follows the stored status (null
 * until one is loaded) and [refreshRefundStatus] loads it again from the backend.
 */
interface RefundStatusService {
    fun requestRefundStatus(accountNumber: String, currency: Currency2): Flow<RequestRefundStatus?>

    suspend fun refreshRefundStatus(accountNumber: String, currency: Currency2)
}
