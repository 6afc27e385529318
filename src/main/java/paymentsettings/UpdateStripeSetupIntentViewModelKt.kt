/*
 * Drives a Stripe payment-method setup screen as Compose state. A load pass gathers the payment
 * instruction id, the Stripe publishable key and the selected Kraken's country code. A save pass
 * stores a Stripe payment method id against the current account and its selected ledger. viewState
 * owns one mutable ViewState that both passes write through emit callbacks, first LoadingState and
 * then a result or failure state. Loads rerun whenever the current account changes and on
 * EmptyEvent, while IdEvent triggers a save.
 */
package paymentsettings

import account.AccountRepository
import app.endpoint.EndpointConfigProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import repository.LedgerRepository
import mobile.kraken.payment.PaymentInstructionRepository
import mobile.kraken.payment.PaymentInstructionType

/**
 * Returns at once while the launched job does the work, so callers see results only through emit:
 * LoadingState, then Success or FailedToLoadClientSecret.
 */
private fun emitStripeCredentials(
  coroutineScope: CoroutineScope,
  accountRepository: AccountRepository,
  paymentInstructionType: PaymentInstructionType,
  paymentDetailsRepository: PaymentInstructionRepository,
  krakenSelectionRepository: KrakenSelectionRepository,
  environmentRepository: EndpointConfigProvider,
  appLogger: AppLogger,
  emit: (UpdateStripeSetupIntentViewModel.ViewState) -> Unit
) {
  coroutineScope.launch {
    emit(UpdateStripeSetupIntentViewModel.ViewState.LoadingState)
    try {
      val number = accountRepository.observeCurrentAccount().first()?.number
      // A missing account or number makes require throw IllegalArgumentException, which the
      // Throwable branch turns into FailedToLoadClientSecret instead of crashing.
      require(number != null) { "Account number is null" }
      val paymentInstructionId =
        paymentDetailsRepository.fetchPaymentInstructionId(
          accountNumber = number,
          type = paymentInstructionType
        )
      val countryCode = krakenSelectionRepository.getSelectedKraken().countryCode
      emit(
        UpdateStripeSetupIntentViewModel.ViewState.Success(
          paymentInstructionId, environmentRepository.getConfig().stripePublishableKey,
          countryCode
        )
      )
    } catch (e: CancellationException) {
      // Cancellation is rethrown before the generic catch, so a cancelled job ends quietly instead
      // of being logged and shown as a failure.
      throw e
    } catch (e: Throwable) {
      appLogger.reportError(e)
      emit(UpdateStripeSetupIntentViewModel.ViewState.FailedToLoadClientSecret(e))
    }
  }
}

/**
 * Follows the same launch-and-emit pattern as emitStripeCredentials. It ends in IdleState on
 * success, or FailedToStorePaymentMethod on any failure, including a null account or ledger
 * number.
 */
private fun persistPaymentMethodId(
  coroutineScope: CoroutineScope,
  paymentMethodId: String,
  accountRepository: AccountRepository,
  ledgerRepository: LedgerRepository,
  paymentInstructionType: PaymentInstructionType,
  paymentDetailsRepository: PaymentInstructionRepository,
  appLogger: AppLogger,
  emit: (UpdateStripeSetupIntentViewModel.ViewState) -> Unit
) {
  coroutineScope.launch {
    try {
      emit(UpdateStripeSetupIntentViewModel.ViewState.LoadingState)
      val accountNumber = accountRepository.observeCurrentAccount().first()?.number
      require(accountNumber != null) { "Account number is null" }
      // Only the first emission of the selected ledger is used, so a later ledger change does not
      // affect a save already under way.
      val ledgerNumber =
        ledgerRepository.getSelectedLedger(accountNumber).first()?.number
      require(ledgerNumber != null) { "Ledger number is null" }
      paymentDetailsRepository.setupPaymentInstruction(
        accountNumber = accountNumber,
        ledgerNumber = ledgerNumber,
        paymentMethodId = paymentMethodId,
        paymentInstructionType = paymentInstructionType
      )
      emit(UpdateStripeSetupIntentViewModel.ViewState.IdleState)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      appLogger.reportError(e)
      emit(UpdateStripeSetupIntentViewModel.ViewState.FailedToStorePaymentMethod(e))
    }
  }
}

/**
 * Must be called from composition. Both effects, and every job they launch, are cancelled when
 * this leaves composition.
 */
@Composable
fun viewState(
  events: Flow<UpdateStripeSetupIntentViewModel.ViewEvent>,
  accountRepository: AccountRepository,
  ledgerRepository: LedgerRepository,
  paymentInstructionType: PaymentInstructionType,
  paymentDetailsRepository: PaymentInstructionRepository,
  krakenSelectionRepository: KrakenSelectionRepository,
  environmentRepository: EndpointConfigProvider,
  appLogger: AppLogger
): UpdateStripeSetupIntentViewModel.ViewState {
  // Remembered so the state survives recomposition. It shows LoadingState until some pass emits.
  val state = remember {
    mutableStateOf<UpdateStripeSetupIntentViewModel.ViewState>(
      UpdateStripeSetupIntentViewModel.ViewState.LoadingState
    )
  }
  // Reload the Stripe credentials whenever the current account changes
  LaunchedEffect(Unit) {
    // Counts account emissions so results from loads started for an earlier account can be told
    // apart.
    var loadGeneration = 0
    accountRepository.observeCurrentAccount()
      .distinctUntilChanged()
      .onEach {
        val generation = ++loadGeneration
        // Here this is the LaunchedEffect scope, so an older load is not cancelled when the
        // account changes. It keeps running, and the check below drops its emits.
        emitStripeCredentials(
          coroutineScope = this,
          accountRepository = accountRepository,
          paymentInstructionType = paymentInstructionType,
          paymentDetailsRepository = paymentDetailsRepository,
          krakenSelectionRepository = krakenSelectionRepository,
          environmentRepository = environmentRepository,
          appLogger = appLogger
        ) {
          // For example, account A starts generation 1 and account B starts generation 2. A's late
          // Success is then ignored because 1 != 2.
          if (generation == loadGeneration) state.value = it
        }
      }.launchIn(this)
  }
  // Collection restarts if a different events flow is passed in. Each event launches its work in
  // the effect scope, so the collector moves on without waiting.
  LaunchedEffect(events) {
    events.collect {
      when (it) {
        is UpdateStripeSetupIntentViewModel.ViewEvent.ErrorEvent -> {
          // The event's error is shown directly, without being logged.
          state.value = UpdateStripeSetupIntentViewModel.ViewState.FailedToLoadClientSecret(it.e)
        }

        is UpdateStripeSetupIntentViewModel.ViewEvent.IdEvent -> {
          persistPaymentMethodId(
            coroutineScope = this,
            paymentMethodId = it.id,
            accountRepository = accountRepository,
            ledgerRepository = ledgerRepository,
            paymentInstructionType = paymentInstructionType,
            paymentDetailsRepository = paymentDetailsRepository,
            appLogger = appLogger
          ) { newState ->
            state.value = newState
          }
        }

        // These writes skip the generation check, so whichever running load emits last sets the
        // state.
        UpdateStripeSetupIntentViewModel.ViewEvent.EmptyEvent -> {
          emitStripeCredentials(
            coroutineScope = this,
            accountRepository = accountRepository,
            paymentInstructionType = paymentInstructionType,
            paymentDetailsRepository = paymentDetailsRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            environmentRepository = environmentRepository,
            appLogger = appLogger
          ) { newState ->
            state.value = newState
          }
        }
      }
    }
  }
  // Reading state.value here makes the caller recompose on each new ViewState.
  return state.value
}
