/*
 * Wires the billing and payment screens into Dagger multibinding maps keyed by class. One map of
 * ComposeViewModel receives a BillingViewModelFacade built from the older BillingViewModel2 and
 * the newer BillingViewModel. A second map of ComposeViewModelFactory receives the payment success
 * and payment factories. The unkeyed providers for the two billing view models and for the
 * DorroNix factory feed those entries. Two providers unwrap an injected Optional<PrepayRepository>
 * and throw IllegalStateException when it is empty, so a graph without a prepay repository fails
 * only when one of those bindings is actually requested.
 */
package billing.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import account.AccountRepository
import account.contextswitch.ContextSwitchUseCase
import app.analytics4.AnalyticsProvider
import app.dorronix.DorroNixViewModel
import app.endpoint.InstrumentationTestOverrides
import app.endpoint.TestEndpointSettings
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.meters.PrepayRepository
import app.money.MoneyFormatter
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.refund.CanRequestRefundRepository
import app.refund.CanRequestRefundUseCase
import billing.AdditionalSummaryLinks
import billing.BillingRepository
import billing.BillingViewModel
import billing.BillingViewModel2
import billing.BillingViewModelFacade
import billing.FetchPaymentScheduleUseCase
import billing.FetchTransactionsUseCase
import billing.PaymentScheduleFetcher
import billing.TransactionRepository
import billing.payments.PaymentScheduleRepository
import campaign2.CampaignsRepository
import featureflags.FeatureFlagManager
import featureflags.FeatureFlagManager2
import repository.LedgerRepository
import mobile.kraken.payment.PaymentViewModel
import navigation3.ScreenProvider
import app.money2.usecase.CurrentBalanceUseCase
import payment.stripe.StripePaymentsManager
import payment.success.PaymentSuccessViewModel
import payment.usecase.CampaignStatusUseCase
import payment.usecase.InitiatePaymentUseCase
import payment.usecase.OnTransactionCompletedUseCase
import payment.usecase.PaymentEligibilityChecker
import payment.usecase.QuickAmountUseCase
import java.util.Optional

/**
 * Creates the billing and payment view models and their factories.
 */
@Module
@InstallIn(SingletonComponent::class)
object ViewModelFactoryProvider {
    /**
     * This provider is not scoped, so each BillingViewModelFacade built by
     * createLegacyViewModelFactory gets a new BillingViewModel2.
     */
    @Provides
    fun createLegacyViewModel(
        onContextSwitch: ContextSwitchUseCase,
        billingRepository: BillingRepository,
        campaignsRepository: CampaignsRepository,
        transactionRepository: TransactionRepository,
        fetchBillingHistory: PaymentScheduleFetcher,
        fetchTransactionHistory: FetchTransactionsUseCase,
        fetchPaymentSchedules: FetchPaymentScheduleUseCase,
        moneyFormatter: MoneyFormatter,
        featureFlagManager: FeatureFlagManager2,
        paymentSchedule: CampaignStatusUseCase,
        requestRefundRepository: CanRequestRefundRepository,
        canRequestRefundUseCase: CanRequestRefundUseCase,
        currentBalanceUseCase: CurrentBalanceUseCase,
        prepayRepository: Optional<PrepayRepository>,
        makeOneOffPaymentEnabled: PaymentEligibilityChecker,
        ledgerRepository: LedgerRepository,
        dorroNixViewModelFactory: DorroNixViewModel.ViewModelFactory,
        analyticsProvider: AnalyticsProvider,
        additionalSummaryLinksUseCase: AdditionalSummaryLinks,
        logger: AppLogger,
        krakenSelectionRepository: KrakenSelectionRepository,
        configuration: ScreenProvider,
    ): BillingViewModel2 {
        // Named arguments stop the twenty-two inputs from being mismatched by position.
        // orElseThrow takes a supplier, so the exception is created only when the Optional is
        // empty. When it is empty, this provider throws, and the facade that needs this view model
        // cannot be built either.
        return BillingViewModel2(
            onContextSwitch = onContextSwitch,
            billingRepository = billingRepository,
            campaignRepository = campaignsRepository,
            transactionRepository = transactionRepository,
            fetchBillingHistory = fetchBillingHistory,
            fetchTransactionHistory = fetchTransactionHistory,
            fetchPaymentSchedules = fetchPaymentSchedules,
            moneyFormatter = moneyFormatter,
            featureFlagManager = featureFlagManager,
            paymentSchedule = paymentSchedule,
            requestRefundRepository = requestRefundRepository,
            canRequestRefundUseCase = canRequestRefundUseCase,
            currentBalanceUseCase = currentBalanceUseCase,
            prepayRepository = prepayRepository.orElseThrow { legacyPrepayMissingError() },
            makeOneOffPaymentEnabled = makeOneOffPaymentEnabled,
            ledgerRepository = ledgerRepository,
            dorroNixViewModelFactory = dorroNixViewModelFactory,
            analyticsProvider = analyticsProvider,
            additionalSummaryLinksUseCase = additionalSummaryLinksUseCase,
            logger = logger,
            krakenSelectionRepository = krakenSelectionRepository,
            configuration = configuration,
        )
    }

    /**
     * This contributes a view model, not a factory: the facade itself is the value stored under
     * the BillingViewModelFacade key of the ComposeViewModel map. The legacy and new view models
     * are both built before the facade, so a failure in either one, such as an empty prepay
     * Optional, blocks this entry.
     */
    @Provides
    @IntoMap
    @ClassKey(BillingViewModelFacade::class)
    fun createLegacyViewModelFactory(
        legacyViewModel: BillingViewModel2,
        newViewModel: BillingViewModel,
        featureFlagManager: FeatureFlagManager2,
    ): ComposeViewModel<*, *> {
        return BillingViewModelFacade(
            featureFlagManager = featureFlagManager,
            legacyViewModel = legacyViewModel,
            newViewModel = newViewModel,
        )
    }

    /**
     * The newer view model needs only the account, ledger and payment schedule repositories. It
     * has no prepay dependency, so an empty Optional does not affect it.
     */
    @Provides
    fun createNewViewModel(
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        paymentSchedulesRepository: PaymentScheduleRepository,
    ): BillingViewModel {
        return BillingViewModel(
            accountRepository = accountRepository,
            ledgerRepository = ledgerRepository,
            paymentScheduleRepository = paymentSchedulesRepository,
        )
    }

    /**
     * Returns a factory rather than a view model. Its result is the
     * dorroNixViewModelFactory argument of createLegacyViewModel.
     */
    @Provides
    fun createDorroNixViewModelFactory(
        analyticsProvider: AnalyticsProvider,
        ledgerRepository: LedgerRepository,
        propertyRepository: PropertyRepository,
        accountRepository: AccountRepository,
    ): DorroNixViewModel.ViewModelFactory {
        // The named arguments run in a different order from the provider parameters. Kotlin
        // matches named arguments by name, so the order is harmless.
        return DorroNixViewModel.ViewModelFactoryImpl(
            accountRepository = accountRepository,
            ledgerRepository = ledgerRepository,
            propertyRepository = propertyRepository,
            analyticsProvider = analyticsProvider,
        )
    }

    @Provides
    @IntoMap
    @ClassKey(PaymentSuccessViewModel.PaymentSuccessViewModelFactory::class)
    fun createFormattedBalanceViewModelFactory(
        moneyFormatter: MoneyFormatter,
        analyticsProvider: AnalyticsProvider,
        configuration: ScreenProvider,
    ): ComposeViewModelFactory<*, *> {
        // This entry is stored under the nested PaymentSuccessViewModelFactory class key of the
        // ComposeViewModelFactory map, so a lookup by that key returns this default
        // implementation.
        return PaymentSuccessViewModel.DefaultPaymentSuccessViewModelFactory(
            moneyFormatter = moneyFormatter,
            analyticsProvider = analyticsProvider,
            configuration = configuration,
        )
    }

    /**
     * LongParameterList is a static analysis rule, suppressed here for the sixteen inputs. The
     * provider takes FeatureFlagManager rather than FeatureFlagManager2, the same type
     * QuickAmountUseCaseImpl takes.
     */
    @Suppress("LongParameterList")
    @Provides
    @IntoMap
    @ClassKey(PaymentViewModel.PaymentViewModelFactory::class)
    fun createPaymentViewModelFactory(
        configuration: ScreenProvider,
        currentBalance: CurrentBalanceUseCase,
        accountRepository: AccountRepository,
        onTransactionCompleted: OnTransactionCompletedUseCase,
        stripePaymentsManager: StripePaymentsManager,
        featureFlagManager: FeatureFlagManager,
        krakenSelectionRepository: KrakenSelectionRepository,
        prepayRepository: Optional<PrepayRepository>,
        fetchQuickAmounts: QuickAmountUseCase,
        onContextSwitch: ContextSwitchUseCase,
        initiatePayment: InitiatePaymentUseCase,
        testEndpointSettings: TestEndpointSettings,
        moneyFormatter: MoneyFormatter,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
        instrumentationTestOverrides: InstrumentationTestOverrides,
    ): ComposeViewModelFactory<*, *> {
        // If the prepay Optional is empty, the exception is thrown while this map entry is built.
        // Code that injects the whole Map of factories, rather than a Map of Providers, builds
        // every entry up front, so it fails as well, even if it only wanted the payment success
        // factory.
        return PaymentViewModel.PaymentViewModelFactoryImpl(
            configuration = configuration,
            currentBalance = currentBalance,
            accountRepository = accountRepository,
            onTransactionCompleted = onTransactionCompleted,
            stripePaymentsManager = stripePaymentsManager,
            featureFlagManager = featureFlagManager,
            krakenSelectionRepository = krakenSelectionRepository,
            prepayRepository = prepayRepository.orElseThrow { factoryPrepayMissingError() },
            fetchQuickAmounts = fetchQuickAmounts,
            onContextSwitch = onContextSwitch,
            initiatePayment = initiatePayment,
            testEndpointSettings = testEndpointSettings,
            moneyFormatter = moneyFormatter,
            analyticsProvider = analyticsProvider,
            logger = logger,
            instrumentationTestOverrides = instrumentationTestOverrides,
        )
    }

    /**
     * createLegacyViewModel's orElseThrow supplier builds this only when the Optional is empty.
     * The message names the legacy billing view model, so this failure can be told apart from the
     * payment factory's.
     */
    private fun legacyPrepayMissingError(): IllegalStateException {
        return IllegalStateException("PrepayRepository is required for LegacyBillingViewModel")
    }

    /**
     * This is the counterpart used by createPaymentViewModelFactory. Keeping the two messages
     * separate shows which of the two Optional unwraps failed.
     */
    private fun factoryPrepayMissingError(): IllegalStateException {
        return IllegalStateException("PrepayRepository is required for PaymentViewModel.FactoryImpl")
    }
}
