/*
 * Builds the payment screen's PaymentViewState from remembered Compose states and drives the
 * payment flow from user events. viewStateOf delegates to viewState, which creates the states,
 * launches effects for Stripe setup, analytics, quick amounts and the prompt and balance text, and
 * collects the event flow through ActionCollector. ActionCollector calls the public wrappers here,
 * which forward to private helpers. Confirmation resolves the account number, marks loading,
 * obtains payment tokens, submits a prepay payment for smart prepay, and publishes a Stripe
 * PaymentUI. Completion reports the transaction and sets a PaymentOutcome for navigation.
 */
package mobile.kraken.payment

import account.AccountRepository
import account.contextswitch.ContextSwitchUseCase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.money2.usecase.CurrentBalanceUseCase
import app.endpoint.InstrumentationTestOverrides
import app.endpoint.TestEndpointSettings
import app.error.DomainException
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.meters.PrepayRepository
import app.money.MoneyFormatter
import app.money2.Currency2
import app.money2.Money
import app.ui.config.PaymentUiConfiguration
import config.AppConfiguration
import featureflag.ShowApplePayFlag
import featureflag.ShowGooglePayFlag
import featureflag.ShowSmartPrepayFlag
import featureflag.manager.FeatureFlagManager
import kraken.dashboard.config.PaymentsConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ledger.model.LedgerNumber
import ledger.model.getBillingDocumentCategory
import payment.stripe.StripePaymentsManager
import payment.usecase.InitiatePaymentUseCase
import payment.usecase.OnTransactionCompletedUseCase
import payment.usecase.QuickAmountUseCase
import topup.TopupMeter
import kotlinx.coroutines.flow.collect
import payment.PaymentViewState.AmountFieldState
import payment.PaymentViewState.AmountFieldState.AmountErrorType
import payment.PaymentViewState.ErrorState
import payment.PaymentViewState.PaymentUI
import payment.PaymentViewState.QuickAmountState
import payment.PaymentViewState.StringType
import mobile.kraken.payment.PaymentValidator.ValidationError

/**
 * Shows the prompt when prepay payments are enabled and the selected property's meter type has
 * prepay. When payments are disabled or there is no property, it returns without writing, so the
 * state keeps its previous value, which is false on a fresh screen. A null meter type sets false.
 */
private suspend fun updatePromptMessage(
  context: ContextSwitchUseCase.ContextResult,
  featureFlagManager: FeatureFlagManager,
  paymentsConfiguration: PaymentsConfiguration,
  prepayRepository: PrepayRepository,
  showPromptMessage: MutableState<Boolean>,
) {
  if (!isPaymentEnabled(featureFlagManager, paymentsConfiguration)) return
  val property = context.property ?: return
  // first() suspends until the repository emits once and then stops collecting, so later meter
  // type changes do not update the prompt.
  val meterType = prepayRepository.getPropertyMeterType(property.id).first()
  showPromptMessage.value = meterType?.hasPrepay ?: false
}

/**
 * Maps each balance emission to a StringType. mapLatest cancels an unfinished mapping when a newer
 * balance arrives, and collect() with no action only drives the flow, so this call suspends for as
 * long as the balance flow keeps emitting.
 */
private suspend fun updateStringType(
  context: ContextSwitchUseCase.ContextResult,
  currentBalanceUseCase: CurrentBalanceUseCase,
  paymentUiConfiguration: PaymentUiConfiguration,
  moneyFormatter: MoneyFormatter,
  stringType: MutableState<StringType>,
) {
  currentBalanceUseCase
    .observeBalance(context.account)
    .mapLatest { balance ->
      val showBalance = paymentUiConfiguration.displayBalance
      val formattedBalance =
        when {
          // Because && binds tighter than ||, this yields null when the balance is null, or when
          // the balance is displayed and is zero or negative. For example, showBalance true with 0
          // subunits gives null, while showBalance false with -500 subunits is still formatted.
          showBalance && (balance?.subunitAmount ?: 0L) <= 0L || balance == null -> null
          else -> moneyFormatter.formatWithNonBreakingMinus(balance)
        }
      val billingDocumentCategory =
        context.ledger?.type?.getBillingDocumentCategory()
      // The fuel variant is chosen only when the ledger type maps to a billing document category
      // and the balance is displayed. Otherwise the plain one-off text carries the same formatted
      // balance, which may be null.
      when {
        billingDocumentCategory != null && showBalance ->
          stringType.value =
            StringType.OneOffFuel(
              balance = formattedBalance,
              fuelType = billingDocumentCategory,
            )
        else -> stringType.value = StringType.OneOff(balance = formattedBalance)
      }
    }
    .collect()
}

/**
 * Turns the validator's result for an amount into the field's error type. The result is null when
 * the amount is null or validate returns null. The limit errors carry the limit itself, formatted
 * as money in the selected kraken's pricing currency, rather than the entered amount.
 */
private fun amountValidationError(
  amount: Money?,
  krakenSelectionRepository: KrakenSelectionRepository,
  moneyFormatter: MoneyFormatter,
  validator: PaymentValidator,
) =
  amount?.let(validator::validate)?.let {
    when (it) {
      // minimumInMinorUnits and maximumInMinorUnits are subunit counts, so they are wrapped in
      // Money before formatting instead of being shown as raw numbers.
      ValidationError.UNDER_LIMIT ->
        AmountErrorType.UnderLimit(
          moneyFormatter.formatWithNonBreakingMinus(
            Money(
              subunitAmount = validator.minimumInMinorUnits,
              currency = krakenSelectionRepository.getSelectedKraken().pricing,
            )
          )
        )
      ValidationError.OVER_LIMIT ->
        AmountErrorType.OverLimit(
          moneyFormatter.formatWithNonBreakingMinus(
            Money(
              subunitAmount = validator.maximumInMinorUnits,
              currency = krakenSelectionRepository.getSelectedKraken().pricing,
            )
          )
        )
      ValidationError.WHOLE_NUMBERS_ONLY -> AmountErrorType.WholeNumbersOnly
    }
  }

/**
 * Creates and remembers every piece of screen state, starts the effects that fill it, and returns
 * a snapshot of the current values. Reading each .value during composition makes the caller
 * recompose whenever a handler writes to one of these states.
 */
@Composable
private fun viewState(
  events: Flow<PaymentEvent>,
  accountRepository: AccountRepository,
  analyticsProvider: AnalyticsProvider,
  appConfiguration: AppConfiguration,
  currentBalanceUseCase: CurrentBalanceUseCase,
  featureFlagManager: FeatureFlagManager,
  quickAmountUseCase: QuickAmountUseCase,
  krakenSelectionRepository: KrakenSelectionRepository,
  initiatePaymentUseCase: InitiatePaymentUseCase,
  logger: AppLogger,
  moneyFormatter: MoneyFormatter,
  contextSwitchUseCase: ContextSwitchUseCase,
  prepayRepository: PrepayRepository,
  referenceScreen: TopUpChoice,
  ledgerNumber: LedgerNumber,
  onTransactionCompleted: OnTransactionCompletedUseCase,
  stripePaymentsManager: StripePaymentsManager,
  testEndpointSettings: TestEndpointSettings,
  validator: PaymentValidator,
  instrumentationTestOverrides: InstrumentationTestOverrides,
): PaymentViewState {
  // This is read on every composition, but amountFieldState only uses it at the first composition
  // because that remember has no keys. A later change of the selected kraken does not change the
  // field's currency or placeholder.
  val currency = krakenSelectionRepository.getSelectedKraken().pricing
  val isLoadingState = remember { mutableStateOf(false) }
  // Keyed on quickAmountUseCase, so a new use case starts again from an empty, disabled list until
  // the effect below fills it.
  val quickAmountState = remember(quickAmountUseCase) {
    mutableStateOf(QuickAmountState(isEnabled = false, values = emptyList(), selected = null))
  }
  val amountFieldState = remember {
    mutableStateOf(
      AmountFieldState(
        amount = null,
        currency = currency,
        isDisabled = false,
        placeholder = moneyFormatter.formatWithNonBreakingMinus(Money(0, currency)),
        errorType = null,
      )
    )
  }
  val paymentUIState = remember { mutableStateOf<PaymentUI?>(null) }
  val errorState = remember { mutableStateOf<ErrorState?>(null) }
  val stringTypeState = remember { mutableStateOf(referenceScreen.stringType) }
  // Starts at Root, the same value NavigationFinished restores, so the screen begins and returns
  // to the same navigation value.
  val outcomeState = remember { mutableStateOf<PaymentOutcome?>(PaymentOutcome.Root) }
  val promptMessageState = remember { mutableStateOf(false) }

  // Runs once per StripePaymentsManager instance and restarts only if a different manager is
  // passed in.
  LaunchedEffect(stripePaymentsManager) { stripePaymentsManager.initialize() }
  // Screen and start-of-payment analytics are sent once per AnalyticsProvider instance. They are
  // tagged with the top-up type id of the reference screen current at launch, because
  // referenceScreen is not a key here.
  LaunchedEffect(analyticsProvider) {
    analyticsProvider.trackScreen(AnalyticsScreen.OneOffPayment)
    analyticsProvider.sendEvent(
      AnalyticsEvent.StartOneOffPayment,
      mapOf("payment_type" to referenceScreen.topUpType.id),
    )
  }
  // Only the one-off choice loads context-dependent text. Smart prepay leaves the prompt false and
  // keeps the string type taken from referenceScreen.stringType.
  LaunchedEffect(referenceScreen) {
    when {
      referenceScreen == TopUpChoice.OneOffChoice -> {
        val context = contextSwitchUseCase.get()
        updatePromptMessage(
          context,
          featureFlagManager,
          appConfiguration.payment,
          prepayRepository,
          promptMessageState,
        )
        // Runs after updatePromptMessage because it suspends while the balance flow is collected.
        // Any step placed after it would wait until that flow completes.
        updateStringType(
          context,
          currentBalanceUseCase,
          appConfiguration.paymentUi,
          moneyFormatter,
          stringTypeState,
        )
      }
      referenceScreen is TopUpChoice.SmartPrepayChoice -> Unit
    }
  }
  // Replaces the quick amounts whenever the use case, the state holder or the reference screen
  // changes. An empty list disables quick amounts, and any earlier selection is cleared.
  LaunchedEffect(quickAmountUseCase, quickAmountState, referenceScreen) {
    quickAmountState.value =
      quickAmountUseCase(referenceScreen.topUpType).let { amounts ->
        QuickAmountState(
          isEnabled = amounts.isNotEmpty(),
          values = amounts,
          selected = null,
        )
      }
  }

  // Changing any of these keys cancels the current collection and starts a new one with a fresh
  // ActionCollector. Arguments not listed here, such as featureFlagManager or referenceScreen,
  // stay as they were when the collection was launched.
  LaunchedEffect(
    events,
    accountRepository,
    analyticsProvider,
    onTransactionCompleted,
    logger,
    krakenSelectionRepository,
    moneyFormatter,
    validator,
  ) {
    // The ActionCollector arguments are positional, so their order must match its constructor
    // exactly. Note that outcomeState fills the navigationState parameter.
    events.collect(
      ActionCollector(
        krakenSelectionRepository,
        moneyFormatter,
        validator,
        quickAmountState,
        amountFieldState,
        analyticsProvider,
        accountRepository,
        featureFlagManager,
        initiatePaymentUseCase,
        logger,
        stripePaymentsManager,
        testEndpointSettings,
        isLoadingState,
        errorState,
        paymentUIState,
        prepayRepository,
        referenceScreen,
        ledgerNumber,
        onTransactionCompleted,
        outcomeState,
      )
    )
  }

  // Loading, error, payment UI and navigation come from the event handlers. showsCurrentBalance
  // and isTesting are read from configuration on each composition instead of being held in state.
  return PaymentViewState(
    isLoading = isLoadingState.value,
    navigationState = outcomeState.value,
    stringType = stringTypeState.value,
    amountFieldState = amountFieldState.value,
    quickAmountState = quickAmountState.value,
    errorState = errorState.value,
    paymentUI = paymentUIState.value,
    showPromptMessage = promptMessageState.value,
    showsCurrentBalance = appConfiguration.paymentUi.displayBalance,
    isTesting = instrumentationTestOverrides.isEnabled(),
  )
}

/**
 * Starts a payment for an account number the caller already has, skipping the current-account
 * lookup that confirmPayment performs.
 */
suspend fun startStripePayment(
  accountNumber: String,
  amount: Money,
  merchantName: String,
  featureFlagManager: FeatureFlagManager,
  initiatePayment: InitiatePaymentUseCase,
  krakenSelectionRepository: KrakenSelectionRepository,
  logger: AppLogger,
  stripePaymentsManager: StripePaymentsManager,
  testEndpointSettings: TestEndpointSettings,
  isLoadingState: MutableState<Boolean>,
  amountFieldState: MutableState<AmountFieldState>,
  errorState: MutableState<ErrorState?>,
  paymentUIState: MutableState<PaymentUI?>,
  prepayRepository: PrepayRepository,
  referenceScreen: TopUpChoice
) {
  initiateStripePayment(
    accountNumber = accountNumber,
    amount = amount,
    merchantName = merchantName,
    featureFlagManager = featureFlagManager,
    initiatePayment = initiatePayment,
    krakenSelectionRepository = krakenSelectionRepository,
    logger = logger,
    stripePaymentsManager = stripePaymentsManager,
    testEndpointSettings = testEndpointSettings,
    isLoadingState = isLoadingState,
    amountFieldState = amountFieldState,
    errorState = errorState,
    paymentUIState = paymentUIState,
    prepayRepository = prepayRepository,
    referenceScreen = referenceScreen,
  )
}

/**
 * Entry point that ActionCollector uses for ConfirmPayment. It delegates to onConfirmPayment,
 * which resolves the account before starting the Stripe payment.
 */
suspend fun confirmPayment(
  amount: Money,
  merchantName: String,
  accountRepository: AccountRepository,
  featureFlagManager: FeatureFlagManager,
  initiatePayment: InitiatePaymentUseCase,
  krakenSelectionRepository: KrakenSelectionRepository,
  logger: AppLogger,
  stripePaymentsManager: StripePaymentsManager,
  testEndpointSettings: TestEndpointSettings,
  isLoadingState: MutableState<Boolean>,
  amountFieldState: MutableState<AmountFieldState>,
  errorState: MutableState<ErrorState?>,
  paymentUIState: MutableState<PaymentUI?>,
  prepayRepository: PrepayRepository,
  referenceScreen: TopUpChoice
) {
  onConfirmPayment(
    amount = amount,
    merchantName = merchantName,
    accountRepository = accountRepository,
    featureFlagManager = featureFlagManager,
    initiatePayment = initiatePayment,
    krakenSelectionRepository = krakenSelectionRepository,
    logger = logger,
    stripePaymentsManager = stripePaymentsManager,
    testEndpointSettings = testEndpointSettings,
    isLoadingState = isLoadingState,
    amountFieldState = amountFieldState,
    errorState = errorState,
    paymentUIState = paymentUIState,
    prepayRepository = prepayRepository,
    referenceScreen = referenceScreen,
  )
}

/**
 * Publishes the Stripe UI for the tokens returned by payment initiation. When the reference screen
 * is a smart prepay choice, it first submits a prepay payment.
 */
suspend fun tokenUpdated(
  tokens: PaymentTokens,
  accountNumber: String,
  amount: Money,
  isLoadingState: MutableState<Boolean>,
  paymentUI: MutableState<PaymentUI?>,
  stripePaymentsManager: StripePaymentsManager,
  krakenSelectionRepository: KrakenSelectionRepository,
  featureFlagManager: FeatureFlagManager,
  prepayRepository: PrepayRepository,
  referenceScreen: TopUpChoice,
  testEndpointSettings: TestEndpointSettings
) {
  onTokenUpdate(
    tokens = tokens,
    accountNumber = accountNumber,
    amount = amount,
    isLoadingState = isLoadingState,
    paymentUI = paymentUI,
    stripePaymentsManager = stripePaymentsManager,
    krakenSelectionRepository = krakenSelectionRepository,
    featureFlagManager = featureFlagManager,
    prepayRepository = prepayRepository,
    referenceScreen = referenceScreen,
    testEndpointSettings = testEndpointSettings,
  )
}

/**
 * Used for PaymentCancelled. It clears loading and re-enables the amount field, but leaves any
 * error and payment UI as they are.
 */
fun clearLoadingState(
  isLoadingState: MutableState<Boolean>,
  amountFieldState: MutableState<AmountFieldState>
) {
  resetLoading(isLoadingState, amountFieldState)
}

/**
 * A non-null message becomes ErrorState.PaymentFailure with that text, and null becomes
 * ErrorState.Generic. In both cases loading stops and the field is re-enabled.
 */
fun showErrorMessage(
  errorMessage: String?,
  isLoadingState: MutableState<Boolean>,
  errorState: MutableState<ErrorState?>,
  amountFieldState: MutableState<AmountFieldState>
) {
  setErrorState(errorMessage, isLoadingState, errorState, amountFieldState)
}

/**
 * Sets loading and sets the amount field's isDisabled flag while a payment is in progress.
 */
fun showLoadingState(
  isLoadingState: MutableState<Boolean>,
  amountFieldState: MutableState<AmountFieldState>
) {
  setLoadingTrue(isLoadingState, amountFieldState)
}

/**
 * Reports the completed transaction and then sets the success outcome. A DomainException from the
 * reporting step is logged, and navigation still happens.
 */
suspend fun onPaymentSuccessful(
  amount: Money,
  paymentMethodId: String?,
  ledgerNumber: LedgerNumber,
  accountRepository: AccountRepository,
  referenceScreen: TopUpChoice,
  onTransactionCompleted: OnTransactionCompletedUseCase,
  logger: AppLogger,
  navigationState: MutableState<PaymentOutcome?>
) {
  paymentSuccessful(
    amount = amount,
    paymentMethodId = paymentMethodId,
    ledgerNumber = ledgerNumber,
    accountRepository = accountRepository,
    referenceScreen = referenceScreen,
    onTransactionCompleted = onTransactionCompleted,
    logger = logger,
    navigationState = navigationState,
  )
}

/**
 * Stores a typed amount, or null when the field is cleared, as both the quick-amount selection and
 * the field value, and recomputes its validation error. A null amount gives no error.
 */
fun updateAmountState(
  krakenSelectionRepository: KrakenSelectionRepository,
  moneyFormatter: MoneyFormatter,
  validator: PaymentValidator,
  quickAmountState: MutableState<QuickAmountState>,
  amountFieldState: MutableState<AmountFieldState>,
  amount: Money?
) {
  applyAmount(
    krakenSelectionRepository = krakenSelectionRepository,
    moneyFormatter = moneyFormatter,
    validator = validator,
    quickAmountState = quickAmountState,
    amountFieldState = amountFieldState,
    amount = amount,
  )
}

/**
 * Used when a quick amount is chosen. It sends the analytics event and then applies the amount in
 * the same way as a typed one.
 */
fun onAmountSelected(
  amount: Money,
  analyticsProvider: AnalyticsProvider,
  krakenSelectionRepository: KrakenSelectionRepository,
  moneyFormatter: MoneyFormatter,
  validator: PaymentValidator,
  quickAmountState: MutableState<QuickAmountState>,
  amountFieldState: MutableState<AmountFieldState>
) {
  trackAmountSelected(
    amount = amount,
    analyticsProvider = analyticsProvider,
    krakenSelectionRepository = krakenSelectionRepository,
    moneyFormatter = moneyFormatter,
    validator = validator,
    quickAmountState = quickAmountState,
    amountFieldState = amountFieldState,
  )
}

/**
 * Public wrapper that passes its arguments unchanged to the private prompt update.
 */
suspend fun updatePromptMessageAsync(
  context: ContextSwitchUseCase.ContextResult,
  featureFlagManager: FeatureFlagManager,
  paymentsConfiguration: PaymentsConfiguration,
  prepayRepository: PrepayRepository,
  showPromptMessage: MutableState<Boolean>
) {
  updatePromptMessage(
    context = context,
    featureFlagManager = featureFlagManager,
    paymentsConfiguration = paymentsConfiguration,
    prepayRepository = prepayRepository,
    showPromptMessage = showPromptMessage,
  )
}

/**
 * Public wrapper over the private string type update. It suspends for as long as the balance flow
 * is collected.
 */
suspend fun updateStringTypeAsync(
  context: ContextSwitchUseCase.ContextResult,
  currentBalanceUseCase: CurrentBalanceUseCase,
  paymentUiConfiguration: PaymentUiConfiguration,
  moneyFormatter: MoneyFormatter,
  stringType: MutableState<StringType>
) {
  updateStringType(
    context = context,
    currentBalanceUseCase = currentBalanceUseCase,
    paymentUiConfiguration = paymentUiConfiguration,
    moneyFormatter = moneyFormatter,
    stringType = stringType,
  )
}

/**
 * Public entry for the screen. It must be called from composition, because viewState remembers
 * state and launches effects.
 */
@Composable
fun viewStateOf(
  events: Flow<PaymentEvent>,
  accountRepository: AccountRepository,
  analyticsProvider: AnalyticsProvider,
  appConfiguration: AppConfiguration,
  currentBalanceUseCase: CurrentBalanceUseCase,
  featureFlagManager: FeatureFlagManager,
  quickAmountUseCase: QuickAmountUseCase,
  krakenSelectionRepository: KrakenSelectionRepository,
  initiatePaymentUseCase: InitiatePaymentUseCase,
  logger: AppLogger,
  moneyFormatter: MoneyFormatter,
  contextSwitchUseCase: ContextSwitchUseCase,
  prepayRepository: PrepayRepository,
  referenceScreen: TopUpChoice,
  ledgerNumber: LedgerNumber,
  onTransactionCompleted: OnTransactionCompletedUseCase,
  stripePaymentsManager: StripePaymentsManager,
  testEndpointSettings: TestEndpointSettings,
  validator: PaymentValidator,
  instrumentationTestOverrides: InstrumentationTestOverrides,
) =
  viewState(
    events = events,
    accountRepository = accountRepository,
    analyticsProvider = analyticsProvider,
    appConfiguration = appConfiguration,
    currentBalanceUseCase = currentBalanceUseCase,
    featureFlagManager = featureFlagManager,
    quickAmountUseCase = quickAmountUseCase,
    krakenSelectionRepository = krakenSelectionRepository,
    initiatePaymentUseCase = initiatePaymentUseCase,
    logger = logger,
    moneyFormatter = moneyFormatter,
    contextSwitchUseCase = contextSwitchUseCase,
    prepayRepository = prepayRepository,
    referenceScreen = referenceScreen,
    ledgerNumber = ledgerNumber,
    onTransactionCompleted = onTransactionCompleted,
    stripePaymentsManager = stripePaymentsManager,
    testEndpointSettings = testEndpointSettings,
    validator = validator,
    instrumentationTestOverrides = instrumentationTestOverrides,
  )

/**
 * Sends the amount as a subunit count converted to Int and identifies the meter by its device id.
 * The payment intent id is the retrieval token from the initiated payment.
 */
private suspend fun submitPrepayPayment(
  accountNumber: String,
  amount: Money,
  paymentIntentId: String,
  prepayRepository: PrepayRepository,
  meter: TopupMeter,
) {
  prepayRepository.submitPrepayPayment(
    accountNumber = accountNumber,
    deviceId = meter.deviceId,
    amount = amount.subunitAmount.toInt(),
    paymentIntentId = paymentIntentId,
  )
}

/**
 * Shows loading before requesting tokens. A DomainException from initiation, or from the prepay
 * submission inside tokenUpdated, lands in the catch below, which logs it and shows the generic
 * error. Other exception types are not caught here and propagate to the caller.
 */
private suspend fun initiateStripePayment(
  accountNumber: String,
  amount: Money,
  merchantName: String,
  featureFlagManager: FeatureFlagManager,
  initiatePayment: InitiatePaymentUseCase,
  krakenSelectionRepository: KrakenSelectionRepository,
  logger: AppLogger,
  stripePaymentsManager: StripePaymentsManager,
  testEndpointSettings: TestEndpointSettings,
  isLoadingState: MutableState<Boolean>,
  amountFieldState: MutableState<AmountFieldState>,
  errorState: MutableState<ErrorState?>,
  paymentUIState: MutableState<PaymentUI?>,
  prepayRepository: PrepayRepository,
  referenceScreen: TopUpChoice,
) {
  try {
    setLoadingTrue(isLoadingState, amountFieldState)
    val tokens = initiatePayment(accountNumber, amount, merchantName)
    tokenUpdated(
      tokens = tokens,
      accountNumber = accountNumber,
      amount = amount,
      isLoadingState = isLoadingState,
      paymentUI = paymentUIState,
      stripePaymentsManager = stripePaymentsManager,
      krakenSelectionRepository = krakenSelectionRepository,
      featureFlagManager = featureFlagManager,
      prepayRepository = prepayRepository,
      referenceScreen = referenceScreen,
      testEndpointSettings = testEndpointSettings,
    )
  } catch (error: DomainException) {
    logger.reportError(error)
    // No message is passed, so the error state becomes ErrorState.Generic.
    setErrorState(
      isLoadingState = isLoadingState,
      errorState = errorState,
      amountFieldState = amountFieldState,
    )
  }
}

/**
 * True only when the configuration supports prepay and the smart prepay flag is on. If either is
 * off, updatePromptMessage leaves the prompt unchanged.
 */
private fun isPaymentEnabled(
  featureFlagManager: FeatureFlagManager,
  paymentsConfiguration: PaymentsConfiguration
): Boolean {
  return paymentsConfiguration.supportsPrepay &&
    featureFlagManager.isEnabled(ShowSmartPrepayFlag)
}

/**
 * Returns the minimum as Money in the given currency: 5000 subunits for Japanese yen and 50
 * subunits for each of the other listed currencies. The when is an expression without else, so a
 * Currency2 value without a branch here fails to compile.
 */
fun StripePaymentsManager.minimumAmount(currency: Currency2): Money =
  when (currency) {
    Currency2.JapaneseYen -> Money(5000, Currency2.JapaneseYen)
    Currency2.UnitedStatesDollar,
    Currency2.PoundSterling,
    Currency2.NewZealandDollar,
    Currency2.AustralianDollar,
    Currency2.Euro -> Money(50, currency)
  }

private suspend fun onConfirmPayment(
  amount: Money,
  merchantName: String,
  accountRepository: AccountRepository,
  featureFlagManager: FeatureFlagManager,
  initiatePayment: InitiatePaymentUseCase,
  krakenSelectionRepository: KrakenSelectionRepository,
  logger: AppLogger,
  stripePaymentsManager: StripePaymentsManager,
  testEndpointSettings: TestEndpointSettings,
  isLoadingState: MutableState<Boolean>,
  amountFieldState: MutableState<AmountFieldState>,
  errorState: MutableState<ErrorState?>,
  paymentUIState: MutableState<PaymentUI?>,
  prepayRepository: PrepayRepository,
  referenceScreen: TopUpChoice,
) {
  // Takes only the first current-account emission. A null account or number throws
  // IllegalStateException here, before loading is shown and outside the DomainException catch in
  // initiateStripePayment.
  val accountNumber =
    checkNotNull(accountRepository.observeCurrentAccount().first()?.number) {
      "Attempted to make payment will null account."
    }
  initiateStripePayment(
    accountNumber = accountNumber,
    amount = amount,
    merchantName = merchantName,
    featureFlagManager = featureFlagManager,
    initiatePayment = initiatePayment,
    krakenSelectionRepository = krakenSelectionRepository,
    logger = logger,
    stripePaymentsManager = stripePaymentsManager,
    testEndpointSettings = testEndpointSettings,
    isLoadingState = isLoadingState,
    amountFieldState = amountFieldState,
    errorState = errorState,
    paymentUIState = paymentUIState,
    prepayRepository = prepayRepository,
    referenceScreen = referenceScreen,
  )
}

private suspend fun onTokenUpdate(
  tokens: PaymentTokens,
  accountNumber: String,
  amount: Money,
  isLoadingState: MutableState<Boolean>,
  paymentUI: MutableState<PaymentUI?>,
  stripePaymentsManager: StripePaymentsManager,
  krakenSelectionRepository: KrakenSelectionRepository,
  featureFlagManager: FeatureFlagManager,
  prepayRepository: PrepayRepository,
  referenceScreen: TopUpChoice,
  testEndpointSettings: TestEndpointSettings,
) {
  // For smart prepay, the payment is submitted to the prepay repository with the retrieval token
  // before the Stripe UI is published. A one-off payment skips this step.
  if (referenceScreen is TopUpChoice.SmartPrepayChoice) {
    submitPrepayPayment(
      accountNumber,
      amount,
      tokens.retrievalToken,
      prepayRepository,
      referenceScreen.meter,
    )
  }
  // Loading is cleared, but the amount field stays disabled from setLoadingTrue. The error and
  // cancel handlers are what re-enable it.
  isLoadingState.value = false
  // The retrieval token serves as the payment intent id, the same value sent to the prepay
  // repository above. The wallet options follow the Apple Pay and Google Pay flags, and the
  // environment follows the test endpoint settings.
  paymentUI.value =
    PaymentUI.Stripe(
      amount = amount,
      publishableKey = stripePaymentsManager.getStripePublishableKey(),
      secretToken = tokens.secretToken,
      paymentIntentId = tokens.retrievalToken,
      countryCode = krakenSelectionRepository.getSelectedKraken().countryCode,
      isApplePayEnabled = featureFlagManager.isEnabled(ShowApplePayFlag),
      isGooglePayEnabled = featureFlagManager.isEnabled(ShowGooglePayFlag),
      isTestEnvironment = testEndpointSettings.isUseTest,
    )
}

/**
 * Clears loading and re-enables the field, and touches neither the error nor the payment UI.
 */
private fun resetLoading(
  isLoadingState: MutableState<Boolean>,
  amountFieldState: MutableState<AmountFieldState>
) {
  isLoadingState.value = false
  amountFieldState.value = amountFieldState.value.copy(isDisabled = false)
}

/**
 * The message defaults to null, so callers that omit it, such as the initiation catch, produce
 * ErrorState.Generic.
 */
private fun setErrorState(
  errorMessage: String? = null,
  isLoadingState: MutableState<Boolean>,
  errorState: MutableState<ErrorState?>,
  amountFieldState: MutableState<AmountFieldState>,
) {
  isLoadingState.value = false
  errorState.value =
    if (errorMessage != null) {
      ErrorState.PaymentFailure(message = errorMessage)
    } else {
      ErrorState.Generic
    }
  amountFieldState.value = amountFieldState.value.copy(isDisabled = false)
}

/**
 * Pairs the loading flag with a disabled field. resetLoading and setErrorState reverse both
 * together.
 */
private fun setLoadingTrue(
  isLoadingState: MutableState<Boolean>,
  amountFieldState: MutableState<AmountFieldState>
) {
  isLoadingState.value = true
  amountFieldState.value = amountFieldState.value.copy(isDisabled = true)
}

private suspend fun paymentSuccessful(
  amount: Money,
  paymentMethodId: String?,
  ledgerNumber: LedgerNumber,
  accountRepository: AccountRepository,
  referenceScreen: TopUpChoice,
  onTransactionCompleted: OnTransactionCompletedUseCase,
  logger: AppLogger,
  navigationState: MutableState<PaymentOutcome?>
) {
  try {
    // A missing account or number throws IllegalArgumentException. The DomainException catch does
    // not handle it, so it propagates and navigateAfterPayment is not reached.
    val accountNumber = requireNotNull(accountRepository.observeCurrentAccount().first()?.number)
    // The last argument tells whether the payment was a one-off payment.
    onTransactionCompleted(
      accountNumber,
      ledgerNumber,
      referenceScreen is TopUpChoice.OneOffChoice,
    )
  } catch (throwable: DomainException) {
    logger.reportError(throwable)
  }

  // Sits outside the try, so navigation still happens when reporting the transaction failed with a
  // DomainException.
  navigateAfterPayment(amount, paymentMethodId, referenceScreen, navigationState)
}

/**
 * Writes the same amount into the quick-amount selection and the field. A typed amount that
 * matches no quick amount still becomes the selected value.
 */
private fun applyAmount(
  krakenSelectionRepository: KrakenSelectionRepository,
  moneyFormatter: MoneyFormatter,
  validator: PaymentValidator,
  quickAmountState: MutableState<QuickAmountState>,
  amountFieldState: MutableState<AmountFieldState>,
  amount: Money?
) {
  quickAmountState.value = quickAmountState.value.copy(selected = amount)
  amountFieldState.value =
    amountFieldState.value.copy(
      amount = amount,
      errorType =
        amountValidationError(
          amount = amount,
          krakenSelectionRepository = krakenSelectionRepository,
          moneyFormatter = moneyFormatter,
          validator = validator,
        ),
    )
}

/**
 * All three analytics values are sent as strings: the subunit count, the currency ISO code and the
 * whole-unit value. They are sent before the amount is validated, so amounts outside the limits
 * are tracked too.
 */
private fun trackAmountSelected(
  amount: Money,
  analyticsProvider: AnalyticsProvider,
  krakenSelectionRepository: KrakenSelectionRepository,
  moneyFormatter: MoneyFormatter,
  validator: PaymentValidator,
  quickAmountState: MutableState<QuickAmountState>,
  amountFieldState: MutableState<AmountFieldState>,
) {
  analyticsProvider.sendEvent(
    AnalyticsEvent.PaymentQuickAmountSelected,
    mapOf(
      "amount_subunit" to amount.subunitAmount.toString(),
      "amount_currency" to amount.currency.isoCode,
      "amount_decimal" to amount.wholeUnits.toString(),
    ),
  )
  applyAmount(
    krakenSelectionRepository = krakenSelectionRepository,
    moneyFormatter = moneyFormatter,
    validator = validator,
    quickAmountState = quickAmountState,
    amountFieldState = amountFieldState,
    amount = amount,
  )
}

/**
 * Chooses the success outcome from the reference screen. Smart prepay includes its meter, while
 * one-off carries only the amount and the payment method id, which may be null.
 */
private fun navigateAfterPayment(
  amount: Money,
  paymentMethodId: String?,
  referenceScreen: TopUpChoice,
  navigationState: MutableState<PaymentOutcome?>,
) {
  when (referenceScreen) {
    is TopUpChoice.SmartPrepayChoice ->
      navigationState.value =
        PaymentOutcome.TopUpPaymentSuccess(
          meter = referenceScreen.meter,
          amount = amount,
          paymentMethodId = paymentMethodId,
        )
    TopUpChoice.OneOffChoice ->
      navigationState.value =
        PaymentOutcome.OneOffPaymentSuccess(
          amount = amount,
          paymentMethodId = paymentMethodId,
        )
  }
}
