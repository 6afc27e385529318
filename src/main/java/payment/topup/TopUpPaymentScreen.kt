/*
 * Shows the top-up payment flow for a meter and routes its result. The screen builds a payment
 * view model once from the factory store, scopes it to the current back-stack entry, and renders
 * the collected state with PaymentScreen, sending user actions back through onAction. When the
 * state carries a top-up success outcome, handleNavigation opens the meter payment and then
 * reports NavigationFinished. Back presses and the close button both navigate up.
 */
package payment.topup

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.dayofmonth.PaymentScreen
import topup.TopupMeter
import app.mvi.ArchitectureViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation.payment.PaymentNavigator
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentEvent
import mobile.kraken.payment.PaymentOutcome
import mobile.kraken.payment.PaymentViewModel
import app.mvi.ComposeViewModel
import payment.PaymentViewState
import mobile.kraken.payment.TopUpChoice

@Composable
fun topUpPaymentScreen(
    meter: TopupMeter?,
    ledgerNumber: LedgerNumber,
    navigator: PaymentNavigator
) {
    // The nested factory's qualified name is the key passed to androidArchitectureViewModel
    // together with the back-stack owner.
    val factoryKey = PaymentViewModel.PaymentViewModelFactory::class.qualifiedName
    // Keeps the newest lambda over meter and ledgerNumber, but the remember block below calls it
    // only on first composition, so later arguments do not rebuild the view model.
    val createFactoryLambda by rememberUpdatedState(
        newValue = { factory: PaymentViewModel.PaymentViewModelFactory ->
            createViewModel(
                meter, ledgerNumber, factory
            )
        }
    )
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Composition fails with IllegalStateException when no factory store is provided above this
    // screen.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: error("The LocalComposeViewModelFactoryStore composition local value was null.")
    // The view model is created once from the factory registered in the store.
    val viewModel = remember {
        val factory = factoryStore.getFactory(PaymentViewModel.PaymentViewModelFactory::class.java)
        // The unchecked cast throws ClassCastException if the store returns a factory of another
        // type.
        createFactoryLambda(factory as PaymentViewModel.PaymentViewModelFactory)
    }
    val architectureViewModel: ArchitectureViewModel<PaymentViewState, PaymentEvent> = androidArchitectureViewModel(
        factoryKey,
        viewModelStoreOwner,
        viewModelFactory(viewModel, viewModelStoreOwner.lifecycle)
    )
    val stateFlow = remember { architectureViewModel.viewStateFlow }
    val (viewState, onEvent) = Pair(stateFlow.collectAsState().value, architectureViewModel::onAction)
    BackHandler(
        onBack = { onBackClick(navigator) }
    )
    handleNavigation(
        outcome = viewState.navigationState,
        navigator = navigator,
        onEvent = onEvent
    )
    PaymentScreen(
        state = viewState,
        onAction = onEvent,
        onCloseClicked = { onDoneClick(navigator) }
    )
}

/**
 * requireNotNull throws IllegalArgumentException for a null meter, so that case fails only when
 * the view model is first created.
 */
private fun createViewModel(
    meter: TopupMeter?,
    ledgerNumber: LedgerNumber,
    factory: PaymentViewModel.PaymentViewModelFactory
): ComposeViewModel<PaymentEvent, PaymentViewState> = factory.create(
    referenceScreen = TopUpChoice.SmartPrepayChoice(requireNotNull(meter)),
    ledgerNumber = ledgerNumber
)

/**
 * Back presses and the close button (onDoneClick) behave the same way: both call goUp.
 */
private fun onBackClick(navigator: PaymentNavigator) {
    navigator.goUp()
}

private fun onDoneClick(navigator: PaymentNavigator) {
    navigator.goUp()
}

@Composable
private fun handleNavigation(
    outcome: PaymentOutcome?,
    navigator: PaymentNavigator,
    onEvent: (PaymentEvent) -> Unit
) {
    // Keyed on outcome, so the block runs again only when the outcome changes, and a change
    // cancels a run still in progress; a null or any other outcome does nothing.
    LaunchedEffect(outcome) {
        if (outcome is PaymentOutcome.TopUpPaymentSuccess) {
            navigator.payForMeter(
                meter = outcome.meter,
                paymentAmount = outcome.amount,
                paymentMethodId = outcome.paymentMethodId
            )
            // Sent only after a top-up success screen was opened.
            onEvent(PaymentEvent.NavigationFinished)
        }
    }
}
