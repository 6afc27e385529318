/*
 * Builds the payment settings screen in Compose from a view model's state, and turns user actions
 * back into SettingsEvent values. The public entry point gets the view model for the current back
 * stack entry, collects its state, and passes the state to a stateless overload. That overload
 * shows a full-screen loading indicator or the loaded content. Loaded content has a top bar with a
 * back button, then a body with a title, a card for the current payment instruction and a list of
 * option rows. Clicks, retries and completed navigations all go to the single onAction callback;
 * navigation itself runs when the loaded state carries a non-null navigationState.
 */
package app.dayofmonth

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.ixralor.PlaceholderSpacer
import app.ixralor.StandardCardSurface
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation11.ClientNavigator
import mobile.kraken.payment.BankAccount
import app.payment.OtherInstruction
import app.payment.PaymentCard
import mobile.kraken.payment.PaymentInstruction
import mobile.kraken.payment.PaymentSettingsViewModel
import app.payments.ui.PaymentScreenModel
import app.payments.ui.SettingsEvent
import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.pillButton
import coral.theme.CoralTheme
import coral.ui.backButton
import coral.ui.toolbarWithTitle
import java.util.Locale

/**
 * Shows a label line in the theme's label style and primary text colour, with the value under it
 * in body style. The modifier applies only to the wrapping column, so callers use it to space this
 * pair from the one above.
 */
@Composable
private fun PaymentOption(
    modifier: Modifier = Modifier,
    label: String,
    value: String
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = label,
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.label
        )
        Text(text = value, style = CoralTheme.typography.body)
    }
}

@Composable
private fun PaymentSettingCards(loadedState: PaymentScreenModel.LoadedState,
                                       onAction: (SettingsEvent) -> Unit) {
    // Each AnimatedContent animates only when its target value changes by equality, so the card
    // and the option list animate on their own. A change to the options does not replay the card's
    // transition.
    AnimatedContent(targetState = loadedState.currentPaymentType) {
        PaymentSettingCardContent(onAction, it)
    }
    AnimatedContent(targetState = loadedState.options, label = "payment options") {
        PaymentOptionList(onAction, it)
    }
}

/**
 * Chooses the card for the current payment type result. A success result with a null
 * currentPaymentType, and a null result, both show nothing in place of the card.
 */
@Composable
private fun PaymentSettingCardContent(
    onAction: (SettingsEvent) -> Unit,
    existingPaymentSetting: PaymentScreenModel.PaymentTypeResult?
) {
    when (existingPaymentSetting) {
        is PaymentScreenModel.PaymentTypeResult.SuccessResult -> {
            existingPaymentSetting.currentPaymentType?.let { paymentInstruction ->
                ExistingPaymentSettingCard(paymentInstruction)
            }
        }

        is PaymentScreenModel.PaymentTypeResult.ErrorResult -> {
            // The retry button only sends RefreshRequested. Any reload, and the loading
            // placeholder that follows it, must come from the view model's next state.
            PaymentSettingsErrorCard {
                onAction(SettingsEvent.RefreshRequested)
            }
        }

        is PaymentScreenModel.PaymentTypeResult.LoadingResult -> PlaceholderPaymentSettingsCard()

        null -> {}
    }
}

@Composable
private fun PaymentOptionList(
    onAction: (SettingsEvent) -> Unit,
    paymentOptions: List<PaymentScreenModel.PaymentItem>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each row's text comes from its title through resolveOptionText. A click sends
        // PaymentSettingSelected with that item's paymentSetting, so the view model decides what
        // happens next. An empty list draws an empty column.
        paymentOptions.forEach { paymentItem ->
            ActionRowMenuItem(
                text = resolveOptionText(paymentSettingType = paymentItem.title),
                onClick = {
                    onAction(
                        SettingsEvent.PaymentSettingSelected(
                            paymentItem.paymentSetting
                        )
                    )
                }
            )
        }
    }
}

@Composable
private fun PaymentSettingsErrorCard(onRetry: () -> Unit) {
    StandardCardSurface(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the text column take all the width the pill button leaves, which
            // keeps the button at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                PaymentOption(
                    label = stringResource(R.string.paymentSettingsString),
                    value = stringResource(R.string.loadingErrorString)
                )
            }
            pillButton(
                text = stringResource(R.string.tryAgainString),
                style = ButtonStyle2.Primary,
                size = ButtonSize.Mini
            ) {
                onRetry()
            }
        }
    }
}

@Composable
public fun PaymentSettingsScreen(
    navigator: ClientNavigator,
) {
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // This is a precondition. The screen must be composed under a provider of
    // LocalComposeViewModelStore, or it throws at once, before any view model is made.
    val viewModelStore = LocalComposeViewModelStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    val factory = viewModelFactory(
        viewModelStore.providerFor(PaymentSettingsViewModel::class.java),
        viewModelStoreOwner
    )
    // The factory, the back stack owner and the class's qualified name all go to
    // androidArchitectureViewModel. Its event and state types must match what the stateless
    // overload expects.
    val viewModel = androidArchitectureViewModel<SettingsEvent, PaymentScreenModel>(
        PaymentSettingsViewModel::class.qualifiedName,
        viewModelStoreOwner,
        factory
    )
    // remember keeps the same flow object across recompositions. collectAsState with no initial
    // value needs viewStateFlow to be a StateFlow, and it supplies the first state right away.
    val viewState by remember { viewModel.viewStateFlow }.collectAsState()
    PaymentSettingsScreen(
        viewState = viewState,
        navigator = navigator,
        onAction = viewModel::onAction
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun PaymentSettingsLoadedContent(
    clientNavigator: ClientNavigator,
    loadedState: PaymentScreenModel.LoadedState,
    onAction: (SettingsEvent) -> Unit
) {
    // Composed before the Scaffold. It only acts when the navigation state is non-null, navigating
    // once per state in an effect, and each navigation call is followed by a NavigationFinished
    // event.
    HandleNavigation(
        navigation = loadedState.navigationState,
        clientNavigator = clientNavigator,
        onAction = onAction
    )
    // The Scaffold's content lambda gets the inner padding for the top bar. It is passed to the
    // body so the content starts below the toolbar.
    Scaffold(
        topBar = {
            PaymentSettingsTopBar(clientNavigator)
        },
    ) {
        PaymentSettingsBody(
            loadedState,
            onAction,
            it
        )
    }
}

/**
 * Stateless overload that can run with any state and callback. Loading covers the whole screen,
 * while the loaded state draws the Scaffold and handles any pending navigation.
 */
@Composable
public fun PaymentSettingsScreen(
    viewState: PaymentScreenModel,
    navigator: ClientNavigator,
    onAction: (SettingsEvent) -> Unit
) {
    when (viewState) {
        is PaymentScreenModel.LoadingState -> {
            LoadingIndicator(
                modifier = Modifier.fillMaxSize()
            )
        }

        is PaymentScreenModel.LoadedState -> PaymentSettingsLoadedContent(
            clientNavigator = navigator,
            loadedState = viewState,
            onAction = onAction
        )
    }
}

@Composable
private fun PaymentSettingsTopBar(clientNavigator: ClientNavigator) {
    toolbarWithTitle(
        navigationIcon = {
            PaymentSettingsNavIcon(clientNavigator)
        },
    )
}

@Composable
private fun PaymentSettingsNavIcon(clientNavigator: ClientNavigator) {
    // Back goes straight to the navigator, with no event sent to the view model.
    backButton {
        clientNavigator.goBack()
    }
}

@Composable
private fun PaymentSettingsBody(
    loadedState: PaymentScreenModel.LoadedState,
    onAction: (SettingsEvent) -> Unit,
    paddingValues: PaddingValues
) {
    // The Scaffold padding goes first, then 16dp on the sides and bottom. The top gets 0dp because
    // the Scaffold padding already clears the toolbar.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.paymentSettingsPreviewString),
            style = CoralTheme.typography.title,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        PaymentSettingCards(loadedState, onAction)
    }
}

@Composable
private fun PlaceholderPaymentSettingsCard() {
    val placeholderText = ""

    // Height of a single line of text in the card's style.
    val textHeight = with(LocalDensity.current) {
        // toDp turns the measured pixel height into dp using the current density, so the
        // placeholder follows the device's screen density.
        rememberTextMeasurer().measure(
            text = placeholderText,
            style = CoralTheme.typography.bodyLarge
        ).size.height.toDp()
    }

    // Adds 16dp above and below the line, like the vertical padding the real card uses. For
    // example, a 20dp line gives a 52dp placeholder.
    val cardHeight = textHeight + 16.dp * 2

    // Draws a bordered, full-width block in the card's shape and surface colour. Its border is
    // onSurface at 20% alpha, so it holds the card's space while the result loads.
    PlaceholderSpacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight),
        color = CoralTheme.colors.surface,
        borderColor = CoralTheme.colors.onSurface.copy(alpha = 0.2f),
        shape = CoralTheme.shapes.card
    )
}

@Composable
private fun resolveOptionText(paymentSettingType: PaymentScreenModel.PaymentItem.PaymentItemTitle): String {
    // This is a when expression that returns a String, so it must cover every PaymentItemTitle.
    // Adding a title means adding its string resource branch here.
    return when (paymentSettingType) {
        PaymentScreenModel.PaymentItem.PaymentItemTitle.AccountDetailsEntry -> stringResource(R.string.accountDetailsEntry)
        PaymentScreenModel.PaymentItem.PaymentItemTitle.UpdateAccountDetailsSwitchEntry -> stringResource(R.string.updateAccountDetailsSwitchEntry)
        PaymentScreenModel.PaymentItem.PaymentItemTitle.AccountDetailsEntryDe -> stringResource(R.string.accountDetailsEntryDe)
        PaymentScreenModel.PaymentItem.PaymentItemTitle.BankTransferDetailsEntry -> stringResource(R.string.bankTransferDetailsEntry)
        PaymentScreenModel.PaymentItem.PaymentItemTitle.PaymentDetailsEntry -> stringResource(R.string.paymentDetailsEntry)
        PaymentScreenModel.PaymentItem.PaymentItemTitle.PaymentDetailsEntryDe -> stringResource(R.string.paymentDetailsEntryDe)
        PaymentScreenModel.PaymentItem.PaymentItemTitle.MakeOneOffPaymentEntry -> stringResource(R.string.makeOneOffPaymentsEntry)
        PaymentScreenModel.PaymentItem.PaymentItemTitle.UpdatePaymentDetailsEntry -> stringResource(R.string.updateCardDetailsEntry)
        PaymentScreenModel.PaymentItem.PaymentItemTitle.UpdateBillingAddressEntry -> stringResource(R.string.updateBillingAddressEntry)
    }
}

/**
 * Wraps the instruction details in a full-width card with the same 24dp by 16dp padding as the
 * error card. The card's look then stays the same when a result replaces an error.
 */
@Composable
public fun ExistingPaymentSettingCard(details: PaymentInstruction) {
    StandardCardSurface(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ExistingPaymentSettingsContent(details)
        }
    }
}

@Composable
public fun ExistingPaymentSettingsContent(details: PaymentInstruction) {
    when (details) {
        is BankAccount -> {
            // Uppercasing with Locale.ROOT keeps the labels' casing the same on every device
            // language. Otherwise the device locale would choose the letter mappings, such as the
            // Turkish dotted i.
            val accNumberLabel = stringResource(R.string.existingAccNumberTitle).uppercase(Locale.ROOT)
            val accNameLabel = stringResource(R.string.existingAccNameTitle).uppercase(Locale.ROOT)
            PaymentOption(label = accNumberLabel, value = details.bankHolder)
            PaymentOption(
                modifier = Modifier.padding(top = 16.dp),
                label = accNameLabel,
                value = details.bankNumber
            )
        }

        is PaymentCard -> {
            val cardNumberLabel = stringResource(R.string.cardNumberTitle).uppercase(Locale.ROOT)
            PaymentOption(label = cardNumberLabel, value = details.value)
        }

        is OtherInstruction -> {
            // Uses only fixed string resources and reads no fields from this instruction.
            PaymentOption(
                label = stringResource(R.string.paymentDetailsTitle),
                value = stringResource(R.string.backendPaymentsProviderString)
            )
        }
    }
}

@Composable
private fun resolveLinkTitle(base: PaymentScreenModel.SettingsLinkBase): String = when(base) {
    is PaymentScreenModel.SettingsLinkBase.UpdateBillingAddressLink -> stringResource(R.string.updateCardDetailsEntry)
}

@Composable
private fun HandleNavigation(
    navigation: PaymentScreenModel.NavigationState?,
    clientNavigator: ClientNavigator,
    onAction: (SettingsEvent) -> Unit
) {
    // resolveLinkTitle is composable, so the billing address link's title is resolved here, outside
    // the effect.
    val billingAddressTitle = (navigation as? PaymentScreenModel.NavigationState.UpdateBillingAddressAction)
        ?.let { resolveLinkTitle(it.paymentSettingsLink) }
    // The effect is keyed on navigation, so it starts again only when the navigation value
    // changes. A null value still starts the effect, but the let block skips it.
    LaunchedEffect(navigation) {
        navigation?.let {
            when (it) {
                is PaymentScreenModel.NavigationState.BankTransferDetailsAction -> clientNavigator.openLedger(it.ledgerNumber)
                is PaymentScreenModel.NavigationState.MakeOneOffPaymentAction -> clientNavigator.openLedgerDetails(it.ledgerNumber)
                is PaymentScreenModel.NavigationState.UpdatePaymentSettingsAction -> clientNavigator.openLedgerSettings(it.ledgerNumber)
                is PaymentScreenModel.NavigationState.UpdateBillingAddressAction -> clientNavigator.openInWebView(link = it.paymentSettingsLink.link, title = billingAddressTitle.orEmpty())
                is PaymentScreenModel.NavigationState.UpdateTalleTecAccountAction -> clientNavigator.openPaymentDetails(it.account)
                // This branch matches an object by equality instead of an is check, so it takes no
                // data from the state.
                PaymentScreenModel.NavigationState.UpdateTalleTecPaymentAction -> clientNavigator.openDirectDebitSettings()
            }
            // Sent after every branch above, so the view model learns that the
            // pending navigation was handled.
            onAction(
                SettingsEvent.NavigationFinished
            )
        }
    }
}
