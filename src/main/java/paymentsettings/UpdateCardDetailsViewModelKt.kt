/*
 * Computes the card-details screen state inside composition. DelegateChanged events are unwrapped
 * and passed to the delegate view model, and ValueChanged events rewrite the held state through
 * updateViewState. The held state starts as DelegateToStripeUi wrapping the delegate's current
 * state and is recreated whenever that state changes. updateViewState changes only Content states
 * and returns any other state as it is.
 */
package paymentsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import payment.card.CardField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import paymentsettings.UpdateCardDetailsViewModel.CardValue
import paymentsettings.UpdateCardDetailsViewModel.ViewEvent
import paymentsettings.UpdateCardDetailsViewModel.ViewState
import payment.stripe.StripePaymentsManager
import validation.isValid

private fun updateViewState(viewState: ViewState, newValue: CardField): ViewState {
  return when (viewState) {
    is ViewState.Content -> {
      val cardValues = viewState.cardValues
          .map { cardValue ->
            // If this is the card value we're editing right now, return the new value.
            // Otherwise leave it the same.
            if (cardValue.value.javaClass == newValue.javaClass) {
              newValue
            } else {
              cardValue.value
            }
          }
          .map { cardValue ->
            // Map to new CardValue types with validity based on the field's validation status
            when (cardValue.isValid()) {
              true -> CardValue.Valid(cardValue)
              false -> CardValue.Invalid(cardValue)
            }
          }
      ViewState.Content(
        cardValues = cardValues,
        updateEnabled = cardValues.all { cardValue -> cardValue is CardValue.Valid }
      )
    }

    else -> viewState
  }
}

@Composable
internal fun viewState(
  events: Flow<ViewEvent>,
  krakenSelectionRepository: KrakenSelectionRepository,
  stripePaymentsManager: StripePaymentsManager,
  stripeDelegateViewModel: UpdateStripeSetupIntentViewModel
): ViewState {
  // Keyed on the manager, so initialize runs again only if a different instance is passed in.
  LaunchedEffect(stripePaymentsManager) {
    stripePaymentsManager.initialize()
  }

  val stripeViewState = stripeDelegateViewModel.viewState(
    events = remember(events) {
      events
          .filterIsInstance<ViewEvent.DelegateChanged>()
          .map { changeEvent -> changeEvent.delegate }
    }
  )

  // Keyed on stripeViewState, so any new delegate state resets this holder and drops earlier
  // edits.
  val viewState = remember(stripeViewState) {
    mutableStateOf<ViewState>(ViewState.DelegateToStripeUi(stripeViewState))
  }

  // Runs once, on first composition, to check the selected market.
  LaunchedEffect(Unit) {
    when (krakenSelectionRepository.getSelectedKraken()) {
      Market.Germany -> TODO("UpdateCardDetailsViewModel GERMANY")
      is Market.UnitedStates,
      Market.NewZealand,
      Market.GreatBritain,
      Market.France -> {
        // Supported, nothing to do
      }

      Market.Spain -> TODO("Not yet implemented in ES")
      Market.Japan -> TODO("JP: Not yet implemented")
      else -> TODO("Client: Unsupported Kraken")
    }
  }

  // Collection restarts only when a different events flow arrives.
  LaunchedEffect(events) {
    events.collect { event ->
      when (event) {
        is ViewEvent.ValueChanged -> {
          // Reads the current value, so successive edits build on one another.
          viewState.value = updateViewState(viewState.value, event.value)
        }

        ViewEvent.UpdateTapped -> {
          TODO()
        }

        // Handled by delegate flow
        is ViewEvent.DelegateChanged -> {}
      }
    }
  }

  // Reading value subscribes this composable, so writes from the collector cause recomposition.
  return viewState.value
}
