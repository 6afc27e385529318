/*
 * Runs the one-off payment flow for one ledger number. It builds a PaymentViewModel scoped to the
 * navigation back-stack entry and collects its view state. It then renders PaymentScreen with that
 * state. Screen events go to the view model's onAction. The state's navigation outcome goes to
 * HandleNavigation, which navigates on a one-off success and then reports NavigationFinished back.
 * A system back press and the close button both call goUp on the navigator.
 */
package app.payment.screen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.dayofmonth.PaymentScreen
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.navigation11.PaymentNavigator
import mobile.kraken.payment.PaymentEvent
import mobile.kraken.payment.TopUpChoice
import mobile.kraken.payment.PaymentOutcome
import mobile.kraken.payment.PaymentViewModel
import payment.PaymentViewState
import ledger.model.LedgerNumber

@Composable
fun OneOffPaymentScreen(
  ledgerNumber: LedgerNumber,
  navigator: PaymentNavigator,
) {
  // Keyed on ledgerNumber so the factory lambda is rebuilt only when the ledger changes; it always
  // asks for the OneOffChoice top-up.
  val createViewModel = remember(ledgerNumber) {
    { factory: PaymentViewModel.PaymentViewModelFactory -> factory.create(TopUpChoice.OneOffChoice, ledgerNumber) }
  }
  val viewModel = androidArchitectureViewModel(
    createViewModel = createViewModel,
    root = navBackStackViewModelStoreOwner(),
  )

  val viewStateFlow = remember { viewModel.viewStateFlow }
  val viewState: PaymentViewState = viewStateFlow.collectAsState().value
  val onAction: (PaymentEvent) -> Unit = remember(viewModel) { viewModel::onAction }

  val onBack = remember(navigator) {
    { navigator.goUp() }
  }

  BackHandler(onBack = onBack)

  HandleNavigation(
    state = viewState.navigationState,
    navigator = navigator,
    onAction = onAction,
  )

  val onClose = remember(navigator) {
    { navigator.goUp() }
  }

  PaymentScreen(
    state = viewState,
    onAction = onAction,
    onCloseClicked = onClose,
  )
}

// Opens the success screen for a completed payment, then reports the navigation as handled.
@Composable
private fun HandleNavigation(
  state: PaymentOutcome?,
  navigator: PaymentNavigator,
  onAction: (PaymentEvent) -> Unit,
) {
  // Keyed on the outcome, so the effect restarts only when the outcome value changes and a success
  // kept in state does not navigate again on recomposition.
  LaunchedEffect(state) {
    when (state) {
      is PaymentOutcome.OneOffPaymentSuccess -> {
        navigator.navigateToPayment(
          paymentAmount = state.amount,
          paymentMethodId = state.paymentMethodId,
        )
        // Sent only after a success screen was opened.
        onAction(PaymentEvent.NavigationFinished)
      }

      else -> { /* Do nothing */ }
    }
  }
}
