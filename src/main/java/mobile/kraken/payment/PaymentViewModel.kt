/*
 * Builds the payment entry screen's state for either a one-off payment or a smart prepay top-up,
 * chosen by the TopUpChoice given at construction. The nested factory carries every shared
 * dependency, so callers supply only the choice and ledger number for each screen. The view model
 * picks a PaymentValidator once when created and passes it, along with all collaborators, to
 * viewStateOf, which turns the event flow into a PaymentViewState.
 */
package mobile.kraken.payment

import account.AccountRepository
import app.money2.usecase.CurrentBalanceUseCase
import account.contextswitch.ContextSwitchUseCase
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.endpoint.InstrumentationTestOverrides
import app.endpoint.TestEndpointSettings
import app.featureflags.FeatureFlagManager
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.meters.PrepayRepository
import app.money.MoneyFormatter
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import payment.stripe.StripePaymentsManager
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import navigation3.ScreenProvider
import payment.usecase.InitiatePaymentUseCase
import payment.usecase.OnTransactionCompletedUseCase
import payment.usecase.QuickAmountUseCase

/**
 * referenceScreen and ledgerNumber differ per screen instance; every other parameter is injected
 * once into PaymentViewModelFactoryImpl and forwarded here.
 */
class PaymentViewModel(
  private val configuration: ScreenProvider,
  private val currentBalance: CurrentBalanceUseCase,
  private val accountRepository: AccountRepository,
  private val onTransactionCompleted: OnTransactionCompletedUseCase,
  private val stripePaymentsManager: StripePaymentsManager,
  private val featureFlagManager: FeatureFlagManager,
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val prepayRepository: PrepayRepository,
  private val fetchQuickAmounts: QuickAmountUseCase,
  private val onContextSwitch: ContextSwitchUseCase,
  private val initiatePayment: InitiatePaymentUseCase,
  private val testEndpointSettings: TestEndpointSettings,
  private val moneyFormatter: MoneyFormatter,
  private val analyticsProvider: AnalyticsProvider,
  private val logger: AppLogger,
  private val instrumentationTestOverrides: InstrumentationTestOverrides,
  private val referenceScreen: TopUpChoice,
  private val ledgerNumber: LedgerNumber,

) : ComposeViewModel<PaymentEvent, PaymentViewState>() {
  /**
   * Evaluated once during construction, so the currency minimum reflects whichever kraken is
   * selected at that moment; a later change of selection does not rebuild this validator.
   */
  private val validator = when (referenceScreen) {
    // One-off payments accept any minor-unit amount from the payment manager's minimum for the
    // selected currency up to the fixed maximum of withMinimum, with no whole-number rule; for
    // example, with a minimum of 100, an amount of 150 passes and 99 gives UNDER_LIMIT.
    TopUpChoice.OneOffChoice -> {
      PaymentValidator
        .withMinimumAmount(stripePaymentsManager.minimumAmount(krakenSelectionRepository.getSelectedKraken().currency))
    }

    is TopUpChoice.SmartPrepayChoice -> {
      // whole number is the only validation condition on the custom reference screen
      PaymentValidator.wholeNumbersOnly()
    }
  }

  /**
   * Called within composition; configuration() is evaluated on each call, so appConfiguration
   * follows the current screen settings.
   */
  @Composable
  override fun viewState(events: Flow<PaymentEvent>): PaymentViewState {
    // All state and event handling lives in viewStateOf; this view model contributes only the
    // validator it chose plus the injected collaborators and its per-screen choice and ledger.
    return viewStateOf(
      events = events,
      accountRepository = accountRepository,
      analyticsProvider = analyticsProvider,
      appConfiguration = configuration(),
      currentBalanceUseCase = currentBalance,
      featureFlagManager = featureFlagManager,
      krakenSelectionRepository = krakenSelectionRepository,
      quickAmountUseCase = fetchQuickAmounts,
      contextSwitchUseCase = onContextSwitch,
      initiatePaymentUseCase = initiatePayment,
      logger = logger,
      moneyFormatter = moneyFormatter,
      onTransactionCompleted = onTransactionCompleted,
      prepayRepository = prepayRepository,
      referenceScreen = referenceScreen,
      ledgerNumber = ledgerNumber,
      stripePaymentsManager = stripePaymentsManager,
      testEndpointSettings = testEndpointSettings,
      validator = validator,
      instrumentationTestOverrides = instrumentationTestOverrides,
    )
  }

  /**
   * Holds the dependencies common to every PaymentViewModel, so a screen needs to provide only its
   * top-up choice and ledger number.
   */
  class PaymentViewModelFactoryImpl(
    private val configuration: ScreenProvider,
    private val currentBalance: CurrentBalanceUseCase,
    private val accountRepository: AccountRepository,
    private val onTransactionCompleted: OnTransactionCompletedUseCase,
    private val stripePaymentsManager: StripePaymentsManager,
    private val featureFlagManager: FeatureFlagManager,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val prepayRepository: PrepayRepository,
    private val fetchQuickAmounts: QuickAmountUseCase,
    private val onContextSwitch: ContextSwitchUseCase,
    private val initiatePayment: InitiatePaymentUseCase,
    private val testEndpointSettings: TestEndpointSettings,
    private val moneyFormatter: MoneyFormatter,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
    private val instrumentationTestOverrides: InstrumentationTestOverrides,
  ) : PaymentViewModelFactory {
    /**
     * Each call returns a new PaymentViewModel, which selects its validator at that point from the
     * given choice.
     */
    override fun create(referenceScreen: TopUpChoice, ledgerNumber: LedgerNumber) =
      PaymentViewModel(
        configuration = configuration,
        currentBalance = currentBalance,
        accountRepository = accountRepository,
        onTransactionCompleted = onTransactionCompleted,
        stripePaymentsManager = stripePaymentsManager,
        featureFlagManager = featureFlagManager,
        krakenSelectionRepository = krakenSelectionRepository,
        prepayRepository = prepayRepository,
        fetchQuickAmounts = fetchQuickAmounts,
        onContextSwitch = onContextSwitch,
        initiatePayment = initiatePayment,
        testEndpointSettings = testEndpointSettings,
        moneyFormatter = moneyFormatter,
        analyticsProvider = analyticsProvider,
        logger = logger,
        instrumentationTestOverrides = instrumentationTestOverrides,
        referenceScreen = referenceScreen,
        ledgerNumber = ledgerNumber,
      )
  }

  /**
   * Extends the generic compose factory with a create method taking the two values that vary per
   * screen: the top-up choice and the ledger number.
   */
  interface PaymentViewModelFactory : ComposeViewModelFactory<PaymentEvent, PaymentViewState> {
    fun create(
      referenceScreen: TopUpChoice,
      ledgerNumber: LedgerNumber,
    ): ComposeViewModel<PaymentEvent, PaymentViewState>
  }
}
