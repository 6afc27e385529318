/*
 * Passes refund status requests straight to RefundStatusService with the same account number and
 * currency. observeStatus returns the service's flow as is, and refreshStatus suspends until the
 * service's refresh call returns.
 */
package app.refund

import app.money2.Currency2
import app.refund3.RequestRefundStatus
import kotlinx.coroutines.flow.Flow
import requestrefund.networkservice.RefundStatusService

class RefundRepositoryImpl(private val requestRefundService: RefundStatusService) : CanRequestRefundRepository {
    override fun observeStatus(accountNumber: String, currency: Currency2): Flow<RequestRefundStatus?> {
        return requestRefundService.requestRefundStatus(accountNumber, currency)
    }

    override suspend fun refreshStatus(accountNumber: String, currency: Currency2) {
        requestRefundService.refreshRefundStatus(accountNumber, currency)
    }
}
