/*
 * Holds the card-details screen's view model: its events, states and card-value wrapper, with the
 * state itself computed by the top-level composable viewState function it forwards to. The public
 * constructor builds a delegate UpdateStripeSetupIntentViewModel fixed to the CREDIT_DEBIT_CARD
 * instruction type, so callers pass repositories rather than a ready delegate. Delegate events
 * travel wrapped in DelegateChanged, and the screen state is either editable card content or the
 * delegate's own state.
 */
package paymentsettings

import account.AccountRepository
import androidx.compose.runtime.Composable
import payment.card.CardField
import app.endpoint.EndpointConfigProvider
import kotlinx.coroutines.flow.Flow
import app.kraken.selection.KrakenSelectionRepository
import repository.LedgerRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import mobile.kraken.payment.PaymentInstructionRepository
import mobile.kraken.payment.PaymentInstructionType
import payment.stripe.StripePaymentsManager

/**
 * The private constructor takes the delegate directly, and the public one builds it from
 * repositories.
 */
internal class UpdateCardDetailsViewModel private constructor(
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val stripePaymentsManager: StripePaymentsManager,
  private val stripeDelegateViewModel: UpdateStripeSetupIntentViewModel
) : ComposeViewModel<UpdateCardDetailsViewModel.ViewEvent, UpdateCardDetailsViewModel.ViewState>() {

  constructor(
    krakenSelectionRepository: KrakenSelectionRepository,
    stripePaymentsManager: StripePaymentsManager,
    accountRepository: AccountRepository,
    ledgerRepository: LedgerRepository,
    paymentDetailsRepository: PaymentInstructionRepository,
    environmentRepository: EndpointConfigProvider,
    logger: AppLogger
  ) : this(
    krakenSelectionRepository,
    stripePaymentsManager,
    UpdateStripeSetupIntentViewModel(
      accountRepository,
      ledgerRepository,
      PaymentInstructionType.CREDIT_DEBIT_CARD,
      paymentDetailsRepository,
      krakenSelectionRepository,
      environmentRepository,
      logger
    )
  )

  sealed class ViewEvent {
    class ValueChanged(val value: CardField) : ViewEvent()
    data object UpdateTapped : ViewEvent()
    // Carries an event meant for the delegate. It is unwrapped and forwarded to the delegate
    // rather than handled here.
    class DelegateChanged(val delegate: UpdateStripeSetupIntentViewModel.ViewEvent) : ViewEvent()
  }

  sealed class ViewState {
    /**
     * updateEnabled is derived, not free: it is true only when every entry in cardValues is Valid.
     */
    class Content(
      val cardValues: List<CardValue>,
      val updateEnabled: Boolean
    ) : ViewState()

    /**
     * Wraps the delegate's current state so the screen can show it unchanged.
     */
    data class DelegateToStripeUi(val stripeViewState: UpdateStripeSetupIntentViewModel.ViewState) :
      ViewState()
  }

  /**
   * Pairs a field value with the result of its validation, so the UI can mark each field without
   * validating again.
   */
  sealed class CardValue(val value: CardField) {
    class Valid(value: CardField) : CardValue(value)
    class Invalid(value: CardField) : CardValue(value)
  }

  @Composable
  override fun viewState(events: Flow<ViewEvent>): ViewState =
    paymentsettings.viewState(
      events,
      krakenSelectionRepository,
      stripePaymentsManager,
      stripeDelegateViewModel
    )
}
