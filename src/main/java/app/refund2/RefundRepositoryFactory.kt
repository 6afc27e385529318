package app.refund2

import app.refund.BillingTransactionPoster
import app.refund.TransactionPoster
import requestrefund.networkservice.RefundBillingService

object RefundRepositoryFactory {
    /**
     * Callers only see the TransactionPoster interface, so the billing-backed implementation is
     * chosen here alone.
     */
    fun createRefundRepository(billingRefundService: RefundBillingService): TransactionPoster =
        BillingTransactionPoster(
            billingService = billingRefundService,
        )
}
