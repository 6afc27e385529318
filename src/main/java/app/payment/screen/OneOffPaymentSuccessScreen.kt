/*
 * Shows the confirmation after a one-off payment. It creates a PaymentSuccessViewModel for the
 * paid amount, tagged with ReferringScreen.OneOff, and collects its view state. That state goes to
 * PaymentSuccessScreen with a localized title and message. The go-back button is routed back into
 * the view model as a GoBackButtonClicked event.
 */
package app.payment.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.dayofmonth.PaymentSuccessScreen
import app.dayofmonth.ParcelableMoney
import app.dayofmonth.R
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.navigation13.AccountNavigator
import payment.success.PaymentSuccessEvent
import payment.success.PaymentSuccessViewModel
import payment.success.PaymentSuccessViewState
import payment.success.ReferringScreen

@Composable
internal fun OneOffPaymentSuccessScreen(
  navigator: AccountNavigator,
  paymentAmount: ParcelableMoney,
) {
  // The parcelable amount is converted with toMoney inside the factory, and the lambda is rebuilt
  // only when paymentAmount changes.
  val createViewModel = remember(paymentAmount) {
    { factory: PaymentSuccessViewModel.PaymentSuccessViewModelFactory ->
      factory.createViewModel(
        paymentAmount = paymentAmount.toMoney(),
        successReferringScreen = ReferringScreen.OneOff,
      )
    }
  }

  val viewModel = androidArchitectureViewModel(
    createViewModel = createViewModel,
    root = navBackStackViewModelStoreOwner(),
  )

  val viewStateFlow = remember { viewModel.viewStateFlow }
  val viewState: PaymentSuccessViewState = viewStateFlow.collectAsState().value

  val onAction: (event: PaymentSuccessEvent) -> Unit = remember(viewModel) { viewModel::onAction }

  // The formatted amount from the view state fills the resource's format argument, so the title
  // follows state updates.
  val title = stringResource(R.string.payment_success_title, viewState.formattedPaymentAmount)
  val message = stringResource(R.string.payment_success_message)

  // Keyed on onAction, which is remembered per view model, so the done callback keeps its identity
  // across recompositions.
  val onDone = remember(onAction) {
    { onAction(PaymentSuccessEvent.GoBackButtonClicked) }
  }

  PaymentSuccessScreen(
    viewState = viewState,
    navigator = navigator,
    actionEmitter = onAction,
    onGoBackButtonClicked = onDone,
    successfulPaymentTitle = title,
    successfulPaymentSubtitle = message,
  )
}
