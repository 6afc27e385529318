/*
 * Builds the billing and payment use cases from repositories and the screen configuration. They
 * live in the Hilt singleton component, but none is marked @Singleton, so each injection receives
 * a fresh use case object. Dagger matches each provider's parameters by type, while the
 * constructor calls in the bodies are positional. It is therefore the argument order inside each
 * body that must agree with the implementation, not the order of the parameters. Bindings also
 * feed each other here: the FetchTransactionsUseCase from createFetchTransactionHistory is a
 * dependency of createOnTransactionCompleted.
 */
package billing.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import account.AccountRepository
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.refund.CanRequestRefundRepository
import app.refund.CanRequestRefundUseCase
import app.refund.CanRequestRefundUseCaseImpl
import billing.BillingRepository
import billing.FetchBillingHistoryUseCaseImpl
import billing.FetchDocumentUrlUseCase
import billing.FetchDocumentUrlUseCaseImpl
import billing.FetchPaymentScheduleUseCase
import billing.FetchPaymentScheduleUseCaseImpl
import billing.FetchTransactionsUseCase
import billing.FetchTransactionsUseCaseImpl
import billing.PaymentScheduleFetcher
import billing.TransactionRepository
import billing.payments.PaymentScheduleRepository
import campaign2.CampaignsRepository
import featureflags.FeatureFlagManager
import featureflags.FeatureFlagManager2
import repository.LedgerRepository
import mobile.kraken.payment.PaymentAuthorizer
import navigation3.ScreenProvider
import time.Clock
import app.money2.usecase.CurrentBalanceUseCase
import payment.usecase.CampaignStatusUseCase
import payment.usecase.InitiatePaymentUseCase
import payment.usecase.InitiatePaymentUseCaseImpl
import payment.usecase.MakeOneOffPaymentEnabledUseCaseImpl
import payment.usecase.OnTransactionCompletedUseCase
import payment.usecase.OnTransactionCompletedUseCaseImpl
import payment.usecase.PaymentEligibilityChecker
import payment.usecase.PaymentScheduleUseCaseImpl
import payment.usecase.QuickAmountUseCase
import payment.usecase.QuickAmountUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
object UseCaseFactory {
    @Provides
    fun createFetchPaymentSchedules(
        configuration: ScreenProvider,
        ledgerRepository: LedgerRepository,
        paymentSchedulesRepository: PaymentScheduleRepository,
    ): FetchPaymentScheduleUseCase {
        return FetchPaymentScheduleUseCaseImpl(configuration, ledgerRepository, paymentSchedulesRepository)
    }

    @Provides
    fun createFetchTransactionHistory(
        configuration: ScreenProvider,
        transactionRepository: TransactionRepository,
    ): FetchTransactionsUseCase {
        return FetchTransactionsUseCaseImpl(configuration, transactionRepository)
    }

    @Provides
    fun createInitiatePayment(
        ledgerRepository: LedgerRepository,
        paymentRepository: PaymentAuthorizer,
        configuration: ScreenProvider,
    ): InitiatePaymentUseCase {
        // InitiatePaymentUseCaseImpl gets, as its paymentRepository, the PaymentAuthorizer that
        // CoreServiceFactory builds as a PaymentServiceDelegate.
        return InitiatePaymentUseCaseImpl(ledgerRepository, paymentRepository, configuration)
    }

    @Provides
    fun createFetchBillingHistory(
        billingRepository: BillingRepository,
        krakenRepository: KrakenSelectionRepository,
        featureFlagManager: FeatureFlagManager2,
        configuration: ScreenProvider,
    ): PaymentScheduleFetcher {
        // The binding is to the PaymentScheduleFetcher interface, although the implementation is
        // FetchBillingHistoryUseCaseImpl. BillingViewModel2 receives it under that interface as
        // its fetchBillingHistory argument.
        return FetchBillingHistoryUseCaseImpl(billingRepository, krakenRepository, featureFlagManager, configuration)
    }

    @Provides
    fun createPaymentSchedule(
        paymentSchedulesRepository: PaymentScheduleRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        configuration: ScreenProvider,
    ): CampaignStatusUseCase {
        // PaymentScheduleUseCaseImpl is exposed as CampaignStatusUseCase, and BillingViewModel2
        // takes it as paymentSchedule.
        return PaymentScheduleUseCaseImpl(paymentSchedulesRepository, krakenSelectionRepository, configuration)
    }

    @Provides
    fun createKrakenSelectionUseCase(
        krakenSelectionRepository: KrakenSelectionRepository,
        configuration: ScreenProvider,
        billingRepository: BillingRepository,
    ): FetchDocumentUrlUseCase {
        // The constructor order differs from the parameter order: configuration comes first, then
        // the billing repository, then the selection repository.
        return FetchDocumentUrlUseCaseImpl(configuration, billingRepository, krakenSelectionRepository)
    }

    @Provides
    fun createFetchQuickAmounts(
        krakenSelectionRepository: KrakenSelectionRepository,
        featureFlagManager: FeatureFlagManager,
        configuration: ScreenProvider,
        logger: AppLogger,
    ): QuickAmountUseCase {
        // This provider takes FeatureFlagManager, while the billing history and one-off payment
        // providers take FeatureFlagManager2. They are two distinct types, each resolved by its
        // own binding.
        return QuickAmountUseCaseImpl(krakenSelectionRepository, featureFlagManager, configuration, logger)
    }

    @Provides
    fun createMakeOneOffPaymentEnabled(
        featureFlagManager: FeatureFlagManager2,
        campaignsRepository: CampaignsRepository,
        paymentSchedulesRepository: PaymentScheduleRepository,
        clock: Clock,
        configuration: ScreenProvider,
    ): PaymentEligibilityChecker {
        // The order here is swapped relative to the provider signature: the payment schedule
        // repository comes before the campaigns repository. The two types differ, so a positional
        // mismatch would not compile.
        return MakeOneOffPaymentEnabledUseCaseImpl(
            featureFlagManager,
            paymentSchedulesRepository,
            campaignsRepository,
            clock,
            configuration,
        )
    }

    @Provides
    fun createOnTransactionCompleted(
        krakenSelectionRepository: KrakenSelectionRepository,
        ledgerRepository: LedgerRepository,
        requestRefundRepository: CanRequestRefundRepository,
        fetchTransactionHistoryUseCase: FetchTransactionsUseCase,
    ): OnTransactionCompletedUseCase {
        // This receives the use case built by createFetchTransactionHistory. Neither provider is
        // scoped, so every OnTransactionCompletedUseCase gets its own new
        // FetchTransactionsUseCaseImpl.
        return OnTransactionCompletedUseCaseImpl(
            fetchTransactionHistoryUseCase,
            krakenSelectionRepository,
            ledgerRepository,
            requestRefundRepository,
        )
    }

    @Provides
    fun createCanRequestRefundUseCase(
        requestRefundRepository: CanRequestRefundRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        accountRepository: AccountRepository,
        currentBalanceUseCase: CurrentBalanceUseCase,
        configuration: ScreenProvider,
    ): CanRequestRefundUseCase {
        // In this constructor the account repository comes first and the configuration last,
        // unlike the provider's parameter list. The current balance use case is resolved elsewhere
        // in the graph.
        return CanRequestRefundUseCaseImpl(
            accountRepository,
            requestRefundRepository,
            currentBalanceUseCase,
            krakenSelectionRepository,
            configuration,
        )
    }
}
