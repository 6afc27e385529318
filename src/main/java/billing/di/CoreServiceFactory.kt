/*
 * Turns network services into repositories, also in the Hilt singleton component. Each provider
 * takes a service interface resolved from the graph and wraps it in a repository implementation.
 * The singleton BillingApi feeds both the billing and the transaction repositories, and the use
 * cases in UseCaseFactory depend on the repository types bound here.
 */
package billing.di

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.refund.CanRequestRefundRepository
import app.refund.RefundRepositoryImpl
import billing.BillingApi
import billing.BillingRepository
import billing.BillingRepositoryImpl
import billing.TransactionRepository
import billing.TransactionRepositoryImpl
import billing.payments.PaymentScheduleRepository
import billing.payments.PaymentScheduleRepositoryImpl
import mobile.kraken.payment.AccountListService
import mobile.kraken.payment.PaymentAuthorizer
import mobile.kraken.payment.PaymentService
import mobile.kraken.payment.PaymentServiceDelegate
import requestrefund.networkservice.RefundStatusService

/**
 * Creates the repositories from the network services.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoreServiceFactory {
    @Provides
    @Singleton
    fun createBillingRepository(coreBillingService: BillingApi): BillingRepository {
        return BillingRepositoryImpl(coreBillingService)
    }

    @Provides
    fun createPaymentRepository(coreService: PaymentService): PaymentAuthorizer {
        // This provider has no @Singleton, so every injection point gets its own
        // PaymentServiceDelegate, each wrapping whatever PaymentService the graph supplies.
        return PaymentServiceDelegate(coreService)
    }

    @Provides
    @Singleton
    fun createPaymentSchedulesRepository(paymentScheduleService: AccountListService): PaymentScheduleRepository {
        return PaymentScheduleRepositoryImpl(paymentScheduleService)
    }

    @Provides
    @Singleton
    fun createTransactionRepository(
        coreBillingService: BillingApi,
        krakenSelectionRepository: KrakenSelectionRepository,
        logger: AppLogger,
    ): TransactionRepository {
        // The constructor call is positional, so the order of service, selection repository and
        // logger must match TransactionRepositoryImpl. Dagger matched the provider's parameters by
        // type only, so their order in the signature does not matter.
        return TransactionRepositoryImpl(coreBillingService, krakenSelectionRepository, logger)
    }

    @Provides
    @Singleton
    fun createRequestRefundRepository(requestRefundService: RefundStatusService): CanRequestRefundRepository {
        return RefundRepositoryImpl(requestRefundService)
    }
}
