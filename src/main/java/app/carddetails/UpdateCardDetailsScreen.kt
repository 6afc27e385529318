/*
 * Renders the update-card screen from an UpdateCardDetailsViewModel taken from the
 * composition-local view model store, with one of two states. The Content state is a form of card
 * fields with an update button. DelegateToStripeUi runs the Stripe payment sheet, and its events
 * go back to the same view model wrapped in DelegateChanged. In the Stripe flow, a Success state
 * with a client secret presents the sheet. A completed sheet leads to a setup-intent lookup whose
 * payment method id is remembered locally and sent as IdEvent. Failures become ErrorEvent, the two
 * failure states offer a retry, and IdleState shows the saved confirmation.
 */
package app.carddetails

import android.content.Context
import android.content.res.ColorStateList
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.navigation13.AccountNavigator
import app.ui.actionrow.TextInput
import app.ui.actionrow.ValidationState
import app.ui.actionrow.LoadingIndicator
import app.mvi.ComposeViewModelStore
import app.mvi.LocalComposeViewModelStore
import app.mvi.composeViewModel
import app.mvi.rememberViewModelFactory
import app.mvi.rememberViewModelOwner
import app.dayofmonth.paymentSheetColours
import coral.theme.CoralTheme
import coral.ui.appToolbarWithTitle
import coral.ui.backButton
import coral.ui.appToolbar
import coral.ui.AppForm
import payment.card.CardField
import paymentsettings.UpdateCardDetailsViewModel
import paymentsettings.UpdateStripeSetupIntentViewModel
import com.stripe.android.Stripe
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.rememberPaymentSheet

@Composable
fun UpdateCardDetails(navigator: AccountNavigator) {

    // retrieve the ViewModel and set an onAction lambda to deliver events with
    val viewModelOwner = rememberViewModelOwner()
    // The screen must sit under a provider of LocalComposeViewModelStore, or composition fails
    // with this exception.
    val viewModelStore: ComposeViewModelStore = LocalComposeViewModelStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    val factory = rememberViewModelFactory(viewModelStore.providerFor(UpdateCardDetailsViewModel::class.java), viewModelOwner)
    val viewModel = composeViewModel(UpdateCardDetailsViewModel::class.qualifiedName, viewModelOwner, factory)
    // Remembering the flow keeps the same instance across recompositions. collectAsState then
    // keeps one subscription and yields its latest value.
    val (viewState: UpdateCardDetailsViewModel.ViewState, onAction: (event: UpdateCardDetailsViewModel.ViewEvent) -> Unit) =
        Pair(remember { viewModel.viewState }.collectAsState().value, viewModel::onAction)

    // The back arrow only goes up a level, while acknowledging the saved confirmation closes the
    // navigator.
    CardDetailsScreen(viewState = viewState, goBack = navigator::goUp, onConfirmationAcknowledged = { navigator.close() }, onAction = onAction)
}

/**
 * The update button is enabled only when the view state's updateEnabled is true, and a tap sends
 * UpdateTapped for the view model to act on.
 */
@Composable
internal fun CardDetailsContent(viewState: UpdateCardDetailsViewModel.ViewState.Content, goBack: () -> Unit, onAction: (event: UpdateCardDetailsViewModel.ViewEvent) -> Unit) {

    /*
     * Card Details Layout
     */
    AppForm(
        toolbar = { CardDetailsBody(goBack) },
        false,
        buttonEnabled = viewState.updateEnabled,
        buttonTitle = stringResource(R.string.update_card_details_button),
        onClick = { sendConfirmAction(onAction) },
        content = { CardFieldItems(viewState, onAction) },
    )
}

@Composable
private fun CardDetailsBody(goBack: () -> Unit) {

    appToolbarWithTitle(
        modifier = Modifier.padding(bottom = 8.dp),
        title = stringResource(R.string.update_card_details_title),
        navigationIcon = { CardDetailsBackButton(goBack) })
}

@Composable
private fun CardDetailsBackButton(goBack: () -> Unit) {

    backButton(onNavigationAction = { UpdateCardDetails@ run(goBack) })
}

private fun sendConfirmAction(onAction: (UpdateCardDetailsViewModel.ViewEvent) -> Unit) {

    onAction(UpdateCardDetailsViewModel.ViewEvent.UpdateTapped)
}

@Composable
private fun CardFieldItems(viewState: UpdateCardDetailsViewModel.ViewState.Content, onAction: (UpdateCardDetailsViewModel.ViewEvent) -> Unit) {
    // Renders one full-width input per entry, in list order. An empty list shows the toolbar and
    // button with no fields.
    for (fieldValue in viewState.cardValues) {
        CardFieldViewStateEntry(Modifier.fillMaxWidth(), fieldValue, onAction)
    }
}

/**
 * imePadding on the outer box lets both the form and the Stripe content move above the soft
 * keyboard.
 */
@Composable
internal fun CardDetailsScreen(viewState: UpdateCardDetailsViewModel.ViewState, goBack: () -> Unit, onConfirmationAcknowledged: () -> Unit, onAction: (UpdateCardDetailsViewModel.ViewEvent) -> Unit) {

    /*
     * The screen can have different states that are decided by the ViewModel. We present the designated state content here.
     */
    Box(modifier = Modifier.fillMaxSize().imePadding(), contentAlignment = Alignment.TopStart) {
        when (viewState) {
            is UpdateCardDetailsViewModel.ViewState.DelegateToStripeUi ->
                ShowStripe(viewState.stripeViewState, { action -> onAction(UpdateCardDetailsViewModel.ViewEvent.DelegateChanged(action)) }, onConfirmationAcknowledged, goBack)
            is UpdateCardDetailsViewModel.ViewState.Content ->
                CardDetailsContent(viewState, goBack, onAction)
        }
    }
}

@Composable
private fun CardField(modifier: Modifier = Modifier, value: CardField, validation: ValidationState, onChange: (value: CardField) -> Unit) {
    // A null component is shown as an empty string. Each edit emits a new field of the same kind
    // that holds only the edited text.
    when (value) {
        is CardField.CardNumber -> TextInput(value.number ?: "", modifier, stringResource(R.string.card_number_label), onValueChange = { onChange(CardField.CardNumber(it)) }, validation = validation)
        is CardField.ExpiryDate -> TextInput(value.monthYear ?: "", modifier, stringResource(R.string.card_expiry_date_label), onValueChange = { onChange(CardField.ExpiryDate(it)) }, validation = validation)
        is CardField.SecurityCode -> TextInput(value.securityNumber ?: "", modifier, stringResource(R.string.card_security_code_label), onValueChange = { onChange(CardField.SecurityCode(it)) }, validation = validation)
    }
}

@Composable
private fun CardFieldViewStateEntry(modifier: Modifier = Modifier, entry: UpdateCardDetailsViewModel.CardValue, onChange: (event: UpdateCardDetailsViewModel.ViewEvent.ValueChanged) -> Unit) {
    // The view model's Valid or Invalid wrapper decides the input's validation styling. The field
    // itself is passed through unchanged.
    val validation: ValidationState = when (entry) {
        is UpdateCardDetailsViewModel.CardValue.Invalid -> ValidationState.Invalid
        is UpdateCardDetailsViewModel.CardValue.Valid -> ValidationState.Valid
    }
    val sendValue: (value: CardField) -> Unit = { onChange(UpdateCardDetailsViewModel.ViewEvent.ValueChanged(it)) }
    CardField(modifier, entry.value, validation, onChange = sendValue)
}

/**
 * Shows the shared error view with the theme's error colour as icon tint, padded to the screen
 * margins. onRetry is left to the caller.
 */
@Composable
private fun ErrorView(onRetry: () -> Unit) {
    Column(modifier = Modifier.fillMaxHeight().padding(horizontal = CoralTheme.dimensions.screenPadding)) {

        val message: String = stringResource(R.string.card_details_error_title)
        val details: String = stringResource(R.string.card_details_error_message)
        val iconTint: Color = CoralTheme.colors.error
        app.ui.error.ErrorView(message, details, iconTint, onRetry)
    }

}

@Composable
private fun PaymentMethodSaved(onDone: () -> Unit) {

    app.ui.success.SuccessMessage(
        stringResource(R.string.payment_method_saved_title),
        message = stringResource(R.string.payment_method_saved_message),
        onDone = onDone
    )
}

@Composable
private fun ShowStripe(stripeViewState: UpdateStripeSetupIntentViewModel.ViewState, onAction: (event: UpdateStripeSetupIntentViewModel.ViewEvent) -> Unit, onConfirmationAcknowledged: () -> Unit, goBack: () -> Unit) {

    // The toolbar goes in the scaffold's top bar. The scaffold's inner padding is forwarded so the
    // state content starts below it.
    Scaffold(topBar = { ShowStripeContent(stripeViewState, goBack) }) { padding: PaddingValues ->

        ShowStripeBackButton(stripeViewState, onAction, onConfirmationAcknowledged, goBack, padding)
    }
}

@Composable
private fun ShowStripeContent(stripeViewState: UpdateStripeSetupIntentViewModel.ViewState, goBack: () -> Unit) {

    appToolbar(
        modifier = Modifier.padding(bottom = 8.dp),
        title = { ShowStripeLabel(stripeViewState) },
        navigationIcon = { ShowStripeBackButton(goBack) })
}

@Composable
private fun ShowStripeLabel(stripeViewState: UpdateStripeSetupIntentViewModel.ViewState) {

    val text: String
    // In IdleState the saved message is on screen, so the toolbar title is blank. Every other
    // state shows the update title, and Crossfade animates between them.
    if (stripeViewState == UpdateStripeSetupIntentViewModel.ViewState.IdleState) {
        text = ""
    } else {
        text = stringResource(R.string.update_card_details_title)
    }
    Crossfade(targetState = text) { title -> Text(text = title) }
}

@Composable
private fun ShowStripeBackButton(goBack: () -> Unit) {

    backButton(onNavigationAction = { ShowStripeBackButton@ run(goBack) })
}

@Composable
private fun ShowStripeBackButton(stripeViewState: UpdateStripeSetupIntentViewModel.ViewState, onAction: (event: UpdateStripeSetupIntentViewModel.ViewEvent) -> Unit, onConfirmationAcknowledged: () -> Unit, goBack: () -> Unit, padding: PaddingValues) {
    // Holds the payment method id received from Stripe, so storing it can be retried
    val paymentMethodIdState: MutableState<String?> = remember { mutableStateOf(null) }
    Crossfade(stripeViewState, Modifier.padding(padding)) { fadedState ->
        ShowStripeBackButton(fadedState, onAction, onConfirmationAcknowledged, goBack, paymentMethodIdState)
    }
}

@Composable
private fun ShowStripeBackButton(stripeViewState: UpdateStripeSetupIntentViewModel.ViewState, onAction: (event: UpdateStripeSetupIntentViewModel.ViewEvent) -> Unit, onConfirmationAcknowledged: () -> Unit, goBack: () -> Unit, paymentMethodIdState: MutableState<String?>) {
    // Delegating to the shared MutableState lets the Success branch write the id and the
    // store-failure branch read it.
    var paymentMethodId: String? by paymentMethodIdState
    when (stripeViewState) {
        UpdateStripeSetupIntentViewModel.ViewState.LoadingState ->
            LoadingIndicator(modifier = Modifier.fillMaxSize())
        is UpdateStripeSetupIntentViewModel.ViewState.FailedToLoadClientSecret ->
            ErrorView({ onAction(UpdateStripeSetupIntentViewModel.ViewEvent.EmptyEvent) })
        is UpdateStripeSetupIntentViewModel.ViewState.FailedToStorePaymentMethod ->
            ErrorView({ paymentMethodId?.let { onAction(UpdateStripeSetupIntentViewModel.ViewEvent.IdEvent(it)) } })
        is UpdateStripeSetupIntentViewModel.ViewState.Success ->
            StartStripe(stripeViewState.clientSecret, stripeViewState.publishableKey, goBack, onAction, { paymentMethodId = it }) { onAction(UpdateStripeSetupIntentViewModel.ViewEvent.ErrorEvent(it)) }
        // Finishing the confirmation runs onConfirmationAcknowledged, which UpdateCardDetails
        // wires to closing the navigator.
        UpdateStripeSetupIntentViewModel.ViewState.IdleState ->
            PaymentMethodSaved(onConfirmationAcknowledged)
    }
}

@Composable
private fun StartStripe(clientSecret: String, publishableKey: String, goBack: () -> Unit, onAction: (event: UpdateStripeSetupIntentViewModel.ViewEvent) -> Unit, onSuccessId: (id: String) -> Unit, onFailure: (error: Throwable) -> Unit) {
    // The context is captured during composition so the result handler can later build a Stripe
    // client with it.
    val context: Context = LocalContext.current
    // stringResource and the theme colours are composable reads, so they are resolved here rather
    // than inside the LaunchedEffect coroutine.
    val merchantDisplayName: String = stringResource(R.string.merchant_display_name)
    val colours: PaymentSheet.Colors = paymentSheetColours()
    // The theme primary colour becomes a single-colour ColorStateList for the sheet's primary
    // button.
    val stateList: ColorStateList = ColorStateList.valueOf(CoralTheme.colors.primary.toArgb())
    val paymentSheet: PaymentSheet = rememberPaymentSheet { paymentSheetResult: PaymentSheetResult ->
        when (paymentSheetResult) {
            PaymentSheetResult.Canceled -> goBack()
            // A completed sheet does not carry the payment method id. The setup intent is fetched
            // again with the publishable key, and CardResultCallback calls onSuccessId before
            // sending IdEvent.
            PaymentSheetResult.Completed ->
                Stripe(context, publishableKey).retrieveSetupIntent(clientSecret, callback = CardResultCallback(onFailure, onSuccessId, onAction))
            is PaymentSheetResult.Failed -> onFailure(paymentSheetResult.error)
        }
    }
    // Presents the payment sheet for the setup intent
    LaunchedEffect(clientSecret) {
        // The effect is keyed on clientSecret, so the sheet is presented once per secret:
        // recompositions with the same secret do not reopen it, and a new secret does. The same
        // colours serve light and dark mode, and no customer configuration is passed.
        paymentSheet.presentWithSetupIntent(
            clientSecret,
            PaymentSheet.Configuration(
                merchantDisplayName = merchantDisplayName,
                customer = null,
                primaryButtonColor = stateList,
                appearance = PaymentSheet.Appearance(
                    colorsLight = colours,
                    colorsDark = colours,
                    typography = PaymentSheet.Typography(1.0f, R.font.app_font)
                )
            )
        )
    }

}
