/*
 * Shows the confirmation after a meter top-up succeeds. A success view model is built once from
 * the factory store with the paid amount and ReferringScreen.TopUp, scoped to the current
 * back-stack entry, and its collected state fills PaymentSuccessScreen. The title and subtitle are
 * string resources formatted from the meter's fuel type and the view model's formatted amount. The
 * two buttons are turned into view model events instead of navigator calls.
 */
package payment.topup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import app.dayofmonth.ParcelableMoney
import app.dayofmonth.PaymentSuccessScreen
import topup.TopupMeter
import app.mvi.ArchitectureViewModel
import app.mvi.ComposeViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.resources.R
import payment.success.PaymentSuccessEvent
import payment.success.PaymentSuccessViewModel
import payment.success.PaymentSuccessViewState
import payment.success.ReferringScreen

@Composable
fun topUpPaymentSuccessScreen(
    navigator: AccountNavigator,
    meter: TopupMeter,
    screenKey: String?,
    paymentAmount: ParcelableMoney
) {
    val factoryKey = PaymentSuccessViewModel.PaymentSuccessViewModelFactory::class.qualifiedName
    // Holds the newest paymentAmount, but the remember block reads it only on first composition,
    // so a later amount does not rebuild the view model.
    val createFactoryLambda by rememberUpdatedState(
        newValue = { factory: PaymentSuccessViewModel.PaymentSuccessViewModelFactory ->
            createSuccessViewModel(paymentAmount, factory)
        }
    )
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Composition fails with IllegalStateException when no factory store is provided above this
    // screen.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: error("The LocalComposeViewModelFactoryStore composition local value was null.")
    // The view model is created once from the factory registered in the store.
    val viewModel = remember {
        val factory = factoryStore.getFactory(PaymentSuccessViewModel.PaymentSuccessViewModelFactory::class.java)
        // The unchecked cast throws ClassCastException if the store returns a factory of another
        // type.
        createFactoryLambda(factory as PaymentSuccessViewModel.PaymentSuccessViewModelFactory)
    }
    val architectureViewModel: ArchitectureViewModel<PaymentSuccessViewState, PaymentSuccessEvent> =
        androidArchitectureViewModel(
            factoryKey,
            viewModelStoreOwner,
            viewModelFactory(viewModel, viewModelStoreOwner.lifecycle)
        )
    // Remembering the flow keeps collectAsState on the same StateFlow across recompositions.
    val stateFlow = remember { architectureViewModel.viewStateFlow }
    val (viewState, onEvent) = Pair(stateFlow.collectAsState().value, architectureViewModel::onAction)
    // The title gets two arguments in this order, meter.fuelType then the formatted amount, while
    // the message gets only the amount; they must match the resource placeholders.
    val title = stringResource(
        R.string.top_up_payment_success_title,
        meter.fuelType,
        viewState.formattedPaymentAmount
    )
    val message = stringResource(
        R.string.top_up_payment_success_message,
        viewState.formattedPaymentAmount
    )
    PaymentSuccessScreen(
        viewState = viewState,
        navigator = navigator,
        actionEmitter = onEvent,
        successfulPaymentTitle = title,
        successfulPaymentSubtitle = message,
        onGoBackButtonClicked = { onPrimaryClick(onEvent) },
        onLinkClicked = { onSecondaryClick(onEvent) }
    )
}

/**
 * The main button only emits GoBackButtonClicked; no navigator call is made here.
 */
private fun onPrimaryClick(onEvent: (PaymentSuccessEvent) -> Unit) {
    onEvent(PaymentSuccessEvent.GoBackButtonClicked)
}

private fun onSecondaryClick(onEvent: (PaymentSuccessEvent) -> Unit) {
    onEvent(PaymentSuccessEvent.ReconnectSmartMeterInstructionsLinkClicked)
}

/**
 * The parcelable amount is converted with toMoney before it reaches the factory, with
 * ReferringScreen.TopUp as the referring screen.
 */
private fun createSuccessViewModel(
    paymentAmount: ParcelableMoney,
    factory: PaymentSuccessViewModel.PaymentSuccessViewModelFactory
): ComposeViewModel<PaymentSuccessEvent, PaymentSuccessViewState> = factory.createViewModel(
    paymentAmount = paymentAmount.toMoney(),
    successReferringScreen = ReferringScreen.TopUp
)
