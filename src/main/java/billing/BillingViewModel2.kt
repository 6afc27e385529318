/*
 * Builds the billing screen's state by passing a flow of BillsAction events and all of the view
 * model's dependencies to billingState, whose return value becomes the BillingState of this
 * ComposeViewModel. The class keeps no state of its own. Every dependency is a private constructor
 * property handed on as is, except the configuration provider, which is invoked and whose result
 * is passed as appConfiguration.
 */
package billing

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.dorronix.DorroNixViewModel
import account.contextswitch.ContextSwitchUseCase
import app.money2.usecase.CurrentBalanceUseCase
import app.configuration.ConfigurationProvider
import app.featureflags.FeatureFlagManager2
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import repository.LedgerRepository
import app.meters.PrepayRepository
import app.money.MoneyFormatter
import app.mvi.ComposeViewModel
import app.refund.CanRequestRefundRepository
import app.refund.CanRequestRefundUseCase
import campaign2.CampaignsRepository
import kotlinx.coroutines.flow.Flow
import payment.usecase.CampaignStatusUseCase
import payment.usecase.PaymentEligibilityChecker

/**
 * Several property names differ from the types they hold and from the billingState parameters they
 * fill. For example, fetchBillingHistory is the BillingNavigator passed as navigator,
 * fetchTransactionHistory is the BillingAnalytics passed as analytics, fetchPaymentSchedules is
 * the BillingCallbacks passed as callbacks, paymentSchedule is the CampaignStatusUseCase, and
 * makeOneOffPaymentEnabled is the PaymentEligibilityChecker. When tracing a dependency, follow its
 * type and the named argument, not the property name.
 */
class BillingViewModel2(
    private val onContextSwitch: ContextSwitchUseCase,
    private val billingRepository: BillingRepository,
    private val campaignRepository: CampaignsRepository,
    private val transactionRepository: TransactionRepository,
    private val fetchBillingHistory: BillingNavigator,
    private val fetchTransactionHistory: BillingAnalytics,
    private val fetchPaymentSchedules: BillingCallbacks,
    private val moneyFormatter: MoneyFormatter,
    private val featureFlagManager: FeatureFlagManager2,
    private val paymentSchedule: CampaignStatusUseCase,
    private val requestRefundRepository: CanRequestRefundRepository,
    private val canRequestRefundUseCase: CanRequestRefundUseCase,
    private val currentBalanceUseCase: CurrentBalanceUseCase,
    private val prepayRepository: PrepayRepository,
    private val makeOneOffPaymentEnabled: PaymentEligibilityChecker,
    private val ledgerRepository: LedgerRepository,
    private val dorroNixViewModelFactory: DorroNixViewModel.ViewModelFactory,
    private val analyticsProvider: AnalyticsProvider,
    private val additionalSummaryLinksUseCase: AdditionalSummaryLinks,
    private val logger: AppLogger,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val configuration: ConfigurationProvider
) :
    ComposeViewModel<BillsAction, BillingState>() {

    @Composable
    override fun viewState(events: Flow<BillsAction>): BillingState =
        billingState(
            inputs = events,
            contextSwitchUseCase = onContextSwitch,
            billingRepository = billingRepository,
            campaignRepository = campaignRepository,
            transactionRepository = transactionRepository,
            navigator = fetchBillingHistory,
            analytics = fetchTransactionHistory,
            callbacks = fetchPaymentSchedules,
            moneyFormatter = moneyFormatter,
            featureFlagManager = featureFlagManager,
            campaignStatusUseCase = paymentSchedule,
            requestRefundRepository = requestRefundRepository,
            canRequestRefundUseCase = canRequestRefundUseCase,
            currentBalanceUseCase = currentBalanceUseCase,
            prepayRepository = prepayRepository,
            paymentEligibilityChecker = makeOneOffPaymentEnabled,
            ledgerRepository = ledgerRepository,
            dorroNixFactory = dorroNixViewModelFactory,
            analyticsProvider = analyticsProvider,
            summaryLinks = additionalSummaryLinksUseCase,
            logger = logger,
            krakenSelectionRepository = krakenSelectionRepository,
            appConfiguration = configuration(),
        )
}
