/*
 * Routes each PaymentEvent from the screen's event flow to the matching payment-state function,
 * acting as the FlowCollector that viewState passes to events.collect. The constructor holds the
 * dependencies and the MutableState holders shared with the composable view state, so every
 * handler writes into the same states the screen reads back. Flow collection calls emit for one
 * event at a time, in emission order, so a suspending handler such as payment confirmation holds
 * back later events until it returns.
 */
package mobile.kraken.payment

import account.AccountRepository
import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsProvider
import app.endpoint.TestEndpointSettings
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.meters.PrepayRepository
import app.money.MoneyFormatter
import featureflag.manager.FeatureFlagManager
import kotlinx.coroutines.flow.FlowCollector
import payment.stripe.StripePaymentsManager
import payment.usecase.InitiatePaymentUseCase
import payment.usecase.OnTransactionCompletedUseCase
import ledger.model.LedgerNumber
import payment.PaymentViewState.AmountFieldState
import payment.PaymentViewState.ErrorState
import payment.PaymentViewState.PaymentUI
import payment.PaymentViewState.QuickAmountState
import mobile.kraken.payment.PaymentEvent.*

internal class ActionCollector(
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val moneyFormatter: MoneyFormatter,
  private val validator: PaymentValidator,
  private val quickAmountState: MutableState<QuickAmountState>,
  private val amountFieldState: MutableState<AmountFieldState>,
  private val analyticsProvider: AnalyticsProvider,
  private val accountRepository: AccountRepository,
  private val featureFlagManager: FeatureFlagManager,
  private val initiatePaymentUseCase: InitiatePaymentUseCase,
  private val logger: AppLogger,
  private val stripePaymentsManager: StripePaymentsManager,
  private val testEndpointSettings: TestEndpointSettings,
  private val isLoadingState: MutableState<Boolean>,
  private val errorState: MutableState<ErrorState?>,
  private val paymentUIState: MutableState<PaymentUI?>,
  private val prepayRepository: PrepayRepository,
  private val referenceScreen: TopUpChoice,
  private val ledgerNumber: LedgerNumber,
  private val onTransactionCompleted: OnTransactionCompletedUseCase,
  private val navigationState: MutableState<PaymentOutcome?>,
) : FlowCollector<PaymentEvent> {
  // Each emitted event is handled fully before emit returns, so an exception thrown by a handler
  // leaves emit and ends the collection that called it.
  override suspend fun emit(value: PaymentEvent) {
    handleAction(action = value)
  }

  private suspend fun handleAction(action: PaymentEvent) {
    // PaymentAmountPaid only stores and validates the amount, while PaymentAmountDue also sends a
    // quick-amount analytics event before applying the same update. PaymentCompleted takes the
    // amount from the field state through requireNotNull, so completing while the field holds no
    // amount throws IllegalArgumentException out of emit.
    when (action) {
      is PaymentAmountPaid ->
        updateAmountState(
          krakenSelectionRepository = krakenSelectionRepository,
          moneyFormatter = moneyFormatter,
          validator = validator,
          quickAmountState = quickAmountState,
          amountFieldState = amountFieldState,
          amount = action.money,
        )
      is PaymentAmountDue ->
        onAmountSelected(
          amount = action.money,
          analyticsProvider = analyticsProvider,
          krakenSelectionRepository = krakenSelectionRepository,
          moneyFormatter = moneyFormatter,
          validator = validator,
          quickAmountState = quickAmountState,
          amountFieldState = amountFieldState,
        )
      is ConfirmPayment ->
        confirmPayment(
          accountRepository = accountRepository,
          amount = action.amount,
          featureFlagManager = featureFlagManager,
          initiatePayment = initiatePaymentUseCase,
          krakenSelectionRepository = krakenSelectionRepository,
          logger = logger,
          merchantName = action.merchantName,
          stripePaymentsManager = stripePaymentsManager,
          testEndpointSettings = testEndpointSettings,
          isLoadingState = isLoadingState,
          errorState = errorState,
          paymentUIState = paymentUIState,
          amountFieldState = amountFieldState,
          prepayRepository = prepayRepository,
          referenceScreen = referenceScreen,
        )
      // Sets loading and disables the amount field. PaymentCancelled below undoes both but leaves
      // any error or payment UI in place.
      PaymentStarted ->
        showLoadingState(isLoadingState = isLoadingState, amountFieldState = amountFieldState)
      PaymentCancelled ->
        clearLoadingState(isLoadingState = isLoadingState, amountFieldState = amountFieldState)
      is PaymentFailure ->
        showErrorMessage(
          errorMessage = action.error,
          isLoadingState = isLoadingState,
          errorState = errorState,
          amountFieldState = amountFieldState,
        )
      is PaymentCompleted ->
        onPaymentSuccessful(
          paymentMethodId = action.paymentMethodId,
          ledgerNumber = ledgerNumber,
          accountRepository = accountRepository,
          amount = requireNotNull(amountFieldState.value.amount),
          referenceScreen = referenceScreen,
          onTransactionCompleted = onTransactionCompleted,
          logger = logger,
          navigationState = navigationState,
        )
      // Clearing the error after it has been displayed means the same ErrorState is not shown
      // again on the next recomposition.
      ErrorShown -> errorState.value = null
      // Root is also the initial value of the outcome state, so finishing navigation returns the
      // screen to its starting navigation value.
      NavigationFinished -> navigationState.value = PaymentOutcome.Root
    }
  }
}
