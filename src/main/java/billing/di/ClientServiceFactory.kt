/*
 * Binds three GraphQL network services as app-wide singletons in the Hilt singleton component.
 * Each one wraps the ApiClient qualified by AuthenticatedGraphQl rather than an unqualified
 * ApiClient binding. CoreServiceFactory consumes these bindings by interface type, so its
 * repositories see AccountListService, RefundStatusService and BillingApi rather than the Apollo
 * classes behind them.
 */
package billing.di

import app.di6.AuthenticatedGraphQl
import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import network.ApiClient
import billing.ApolloBillingService as ApolloKrakenBillingService
import billing.BillingApi
import mobile.kraken.payment.AccountListService
import mobile.kraken.payment.ApolloPaymentService as KrakenPaymentService
import mobile.kraken.payment.PaymentSchedulesService
import mobile.kraken.payment.PaymentService
import requestrefund.networkservice.ApolloBillingRefundService
import requestrefund.networkservice.ApolloKrakenRequestRefundService
import requestrefund.networkservice.RefundBillingService
import requestrefund.networkservice.RefundStatusService

/**
 * Client service factory object for creating client services.
 */
@Module
@InstallIn(SingletonComponent::class)
object ClientServiceFactory {
    @Provides
    @Singleton
    fun createPaymentScheduleService(@AuthenticatedGraphQl client: ApiClient): AccountListService {
        return PaymentSchedulesService(client)
    }

    @Provides
    @Singleton
    fun createRequestRefundService(@AuthenticatedGraphQl client: ApiClient): RefundStatusService {
        return ApolloKrakenRequestRefundService(client)
    }

    @Provides
    @Singleton
    fun createCoreBillingService(@AuthenticatedGraphQl client: ApiClient): BillingApi {
        // CoreServiceFactory injects BillingApi into both the billing repository and the
        // transaction repository, and @Singleton makes those two share this one instance.
        return ApolloKrakenBillingService(client)
    }

    fun createCoreService(client: ApiClient): PaymentService {
        return KrakenPaymentService(client)
    }

    fun createTransactionService(client: ApiClient): RefundBillingService {
        return ApolloBillingRefundService(client)
    }
}
