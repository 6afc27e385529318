/*
 * Binds TransactionPoster to a BillingTransactionPoster wrapping the injected
 * RefundBillingService, which the refund view model factory in RefundModule receives as its refund
 * repository.
 */
package app.refund2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.refund.BillingTransactionPoster
import app.refund.TransactionPoster
import requestrefund.networkservice.RefundBillingService

@Module
@InstallIn(SingletonComponent::class)
object RefundRepositoryFactory {
    /**
     * The method is not scoped, so every injection point gets its own BillingTransactionPoster.
     */
    @Provides
    fun createRefundRepository(billingRefundService: RefundBillingService): TransactionPoster =
        BillingTransactionPoster(
            billingService = billingRefundService,
        )
}
