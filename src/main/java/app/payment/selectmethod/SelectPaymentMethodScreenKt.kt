/*
 * Renders a payment-method picker for one ledger and passes the user's choices to a view model as
 * Events. SelectPaymentMethodScreen builds the view model from a factory store in the composition,
 * collects its state and hands that state and the view model's onAction to
 * PaymentMethodOptionsList. PaymentMethodOptionsList draws directly from the state and sends each
 * tap as an Event, so all changes come back as new state. HandleNavigation watches the pending
 * navigation state, calls the matching navigator method and then sends NavigationFinished. The
 * private helpers map enum cases to string resources.
 */
package app.payment.selectmethod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.composeViewModel
import app.mvi.currentViewModelStoreOwner
import app.mvi.latestCreator
import app.mvi.rememberViewModelFactory
import app.navigation11.ClientNavigator
import app.resources.R
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.RadioButton
import app.ui.actionrow.RoundedRectangularButton
import coral.theme.CoralTheme
import coral.theme.contentColorFor
import coral.ui.Toolbar
import coral.ui.backButton
import ledger.model.LedgerNumber
import paymentsettings.SelectPaymentMethodViewModel
import paymentsettings.SelectPaymentMethodViewModel.Disclaimer
import paymentsettings.SelectPaymentMethodViewModel.Event
import paymentsettings.SelectPaymentMethodViewModel.NavigationState
import paymentsettings.SelectPaymentMethodViewModel.OptInDisclaimer
import paymentsettings.SelectPaymentMethodViewModel.PaymentMethod
import paymentsettings.SelectPaymentMethodViewModel.PaymentMethodOption
import paymentsettings.SelectPaymentMethodViewModel.ViewState
import paymentsettings.SelectPaymentMethodViewModel.PaymentMethodDetails as WebLink

/**
 * Entry point for the screen: gets the view model for ledgerNumber, draws the list from its state
 * and runs any pending navigation after each state change.
 */
@Composable
fun SelectPaymentMethodScreen(
    navigator: ClientNavigator,
    ledgerNumber: LedgerNumber,
) {
    // Builds the view model for this screen's ledgerNumber from the factory found in the store.
    val creator = { factory: SelectPaymentMethodViewModel.Factory -> factory.create(ledgerNumber) }
    // The factory's qualified class name is the key passed to composeViewModel along with the
    // owner.
    val key = SelectPaymentMethodViewModel.Factory::class.qualifiedName
    // Holds the creator in state that is updated on each recomposition, so latestCreator reads the
    // lambda with the current ledgerNumber even though the remember block below runs only once.
    val creatorState = rememberUpdatedState(creator)
    val owner = currentViewModelStoreOwner()
    // Composing this screen without a factory store throws here, before any view model is built.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")

    // The view model is created once from the factory registered in the composition's factory store
    val viewModel = remember {
        // The store is looked up by the factory's Java class; if it returns some other type, the
        // cast on the next line throws ClassCastException.
        val factory = factoryStore.get(SelectPaymentMethodViewModel.Factory::class.java)
        latestCreator(creatorState)(factory as SelectPaymentMethodViewModel.Factory)
    }
    // The remembered instance is wrapped by rememberViewModelFactory, so composeViewModel gets its
    // view model from that instance for this key and owner.
    val screenViewModel = composeViewModel(key, owner, rememberViewModelFactory(viewModel, owner))
    // Remembering the flow means collectAsState keeps collecting the same flow instead of
    // restarting on each recomposition.
    val stateFlow = remember { screenViewModel.state }

    // collectAsState recomposes the screen on every new ViewState, and actionEmitter is a bound
    // reference to the view model's onAction.
    val (state, actionEmitter) = Pair(stateFlow.collectAsState().value, screenViewModel::onAction)

    // The toolbar back button goes straight to navigator.goUp and does not pass through the view
    // model.
    PaymentMethodOptionsList(
        state = state,
        goBack = navigator::goUp,
        actionEmitter = actionEmitter,
    )

    // Composed after the list, so each new state can start a navigation effect with its
    // navigationState.
    HandleNavigation(
        navigationState = state.navigationState,
        navigator = navigator,
        finishNavigation = { actionEmitter(Event.NavigationFinished) },
    )
}

@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    navigator: ClientNavigator,
    finishNavigation: () -> Unit,
) {
    // The web link title comes from string resources, so it is read during composition.
    val webTitle = if (navigationState is NavigationState.WebDetails) linkTitle(navigationState.paymentMethodLink) else ""
    // The effect restarts only when navigationState changes to an unequal value, and it captures
    // the webTitle read during this composition.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            // With no pending navigation nothing happens, and NavigationFinished is not sent.
            null -> Unit
            is NavigationState.PaymentMethodScreen -> {
                // An exhaustive when: each PaymentMethod opens its own navigator destination, and
                // only BankDetails passes the account from the state.
                when (navigationState.paymentMethod) {
                    PaymentMethod.BankDetails -> navigator.goToUpdateBankDetails(navigationState.account)
                    PaymentMethod.CardDetails -> navigator.openSettings()
                    PaymentMethod.Konbini -> navigator.openDashboard2()
                }
            }

            is NavigationState.WebDetails -> navigator.openInWebView(
                navigationState.paymentMethodLink.link,
                webTitle,
            )
        }
        // Runs once for each new pending state. Reporting NavigationFinished lets the
        // view model drop the state, so the same screen is not opened again on the next recomposition.
        if (navigationState != null) {
            finishNavigation()
        }
    }
}

/**
 * Shows one disclaimer as a checkbox and its text; the checkbox shows disclaimer.acknowledged, and
 * the new checked value is dropped so the caller's event decides the change.
 */
@Composable
private fun ShowDisclaimer(
    type: OptInDisclaimer.OptInDisclaimerType,
    disclaimer: Disclaimer,
    onCheckedChange: () -> Unit,
) {
    Row {
        Checkbox(
            checked = disclaimer.acknowledged,
            onCheckedChange = { onCheckedChange() },
            colors = CheckboxDefaults.colors(
                checkedColor = CoralTheme.colors.primary,
                checkmarkColor = contentColorFor(CoralTheme.colors.primary),
                uncheckedColor = CoralTheme.colors.primary,
            ),
        )
        // The text comes from the type alone, so every disclaimer of the same type shows the same
        // description.
        Text(
            text = disclaimerDescription(type),
            modifier = Modifier.padding(top = 10.dp),
            style = CoralTheme.typography.body2,
        )
    }
}

/**
 * Heading shown above each opt-in switch; AutoPayUs is the only type, so the when has one branch.
 */
@Composable
private fun disclaimerTitle(type: OptInDisclaimer.OptInDisclaimerType): String {
    return when (type) {
        OptInDisclaimer.OptInDisclaimerType.AutoPayUs -> stringResource(R.string.payment_method_disclaimer_title)
    }
}

@Composable
private fun disclaimerDescription(type: OptInDisclaimer.OptInDisclaimerType): String {
    return when (type) {
        OptInDisclaimer.OptInDisclaimerType.AutoPayUs -> stringResource(R.string.payment_method_disclaimer_description)
    }
}

/**
 * Title for the web view opened by HandleNavigation; UnitedStatesAchDetails gets an empty title.
 */
@Composable
private fun linkTitle(webLink: WebLink): String {
    return when (webLink) {
        is WebLink.LinkBank -> stringResource(R.string.payment_method_link_bank)
        is WebLink.CreditDebitCard -> stringResource(R.string.payment_method_web_payment)
        is WebLink.UnitedStatesAchDetails -> ""
    }
}

/**
 * Label on the left of the opt-in switch.
 */
@Composable
private fun disclaimerNegativeText(type: OptInDisclaimer.OptInDisclaimerType): String {
    return when (type) {
        OptInDisclaimer.OptInDisclaimerType.AutoPayUs -> stringResource(R.string.payment_method_disclaimer_negative)
    }
}

/**
 * Label on the right of the opt-in switch.
 */
@Composable
private fun disclaimerPositiveText(type: OptInDisclaimer.OptInDisclaimerType): String {
    return when (type) {
        OptInDisclaimer.OptInDisclaimerType.AutoPayUs -> stringResource(R.string.payment_method_disclaimer_positive)
    }
}

/**
 * Stateless layout: everything comes from state, and each user action goes out through
 * actionEmitter as one Event.
 */
@Composable
fun PaymentMethodOptionsList(
    state: ViewState,
    goBack: () -> Unit,
    actionEmitter: (Event) -> Unit,
) {
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            Toolbar(
                navigationIcon = {
                    backButton { goBack() }
                },
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.payment_method_header),
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = CoralTheme.typography.heading3,
                    )

                    // selectableGroup together with the Role.RadioButton on each card gives
                    // radio-group semantics to the whole list.
                    Column(
                        modifier = Modifier.selectableGroup(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // An option is marked selected when its paymentMethod equals
                        // state.selectedPaymentMethod; if no option matches, none is marked, and
                        // options sharing a paymentMethod are all marked together.
                        state.paymentMethodOptions.forEach { option ->
                            StandardCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .selectable(
                                        selected = option.paymentMethod == state.selectedPaymentMethod,
                                        role = Role.RadioButton,
                                        onClick = { actionEmitter(Event.PaymentMethodSelected(option.paymentMethod)) },
                                    ),
                                containerColor = CoralTheme.colors.surface,
                            ) {
                                // onClick is null so the card's selectable modifier handles the
                                // tap and the radio button only shows the selection.
                                RadioButton(
                                    modifier = Modifier.padding(12.dp),
                                    selected = option.paymentMethod == state.selectedPaymentMethod,
                                    title = optionText(option.title),
                                    onClick = null,
                                )
                            }
                        }
                    }

                    // Each opt-in shows its title, then a switch between the negative and positive
                    // labels.
                    state.optInDisclaimers.forEach { optInDisclaimer ->
                        Text(text = disclaimerTitle(optInDisclaimer.type))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(text = disclaimerNegativeText(optInDisclaimer.type))
                            // The switch shows optInDisclaimer.selected and ignores its new value;
                            // OptInToggled carries the whole optInDisclaimer so the view model can
                            // flip it.
                            Switch(
                                checked = optInDisclaimer.selected,
                                onCheckedChange = {
                                    actionEmitter(Event.OptInToggled(optInDisclaimer))
                                },
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = CoralTheme.colors.onPrimary,
                                    uncheckedThumbColor = CoralTheme.colors.onPrimary,
                                    checkedTrackColor = CoralTheme.colors.secondary.copy(alpha = 0.54f),
                                    uncheckedTrackColor = CoralTheme.colors.onPrimary.copy(alpha = 0.3f),
                                    uncheckedBorderColor = Color.Transparent,
                                ),
                            )
                            Text(text = disclaimerPositiveText(optInDisclaimer.type))
                        }
                        // The opt-in's own disclaimers appear only while its switch is on, and
                        // each checkbox reports both the opt-in and the disclaimer.
                        if (optInDisclaimer.selected) {
                            optInDisclaimer.disclaimers.forEach { disclaimer ->
                                ShowDisclaimer(
                                    type = optInDisclaimer.type,
                                    disclaimer = disclaimer,
                                    onCheckedChange = {
                                        actionEmitter(Event.ToggleOptInDisclaimerAcknowledged(optInDisclaimer, disclaimer))
                                    },
                                )
                            }
                        }
                    }

                    // Each entry of state.disclaimers gives its type as the key and its disclaimer
                    // as the value; toggling sends only the disclaimer.
                    state.disclaimers.forEach { entry ->
                        ShowDisclaimer(
                            type = entry.key,
                            disclaimer = entry.value,
                            onCheckedChange = { actionEmitter(Event.ToggleDisclaimerAcknowledged(entry.value)) },
                        )
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    // The confirm button is enabled only when state.canContinue is true, and a tap
                    // sends NextButtonClicked.
                    RoundedRectangularButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.payment_method_confirm),
                        enabled = state.canContinue,
                        size = ButtonSize.Large,
                        onClick = { actionEmitter(Event.NextButtonClicked) },
                    )
                }
            }
        },
    )
}

/**
 * Maps each option title to its label; LinkBank and CreditDebitCard use the same strings that
 * linkTitle uses for the matching web links, and TalleTec uses the direct-debit string.
 */
@Composable
private fun optionText(title: PaymentMethodOption.PaymentMethodTitle): String {
    return when (title) {
        PaymentMethodOption.PaymentMethodTitle.CardDetails -> stringResource(R.string.payment_method_card_details)
        PaymentMethodOption.PaymentMethodTitle.BankDetails -> stringResource(R.string.payment_method_bank_details)
        PaymentMethodOption.PaymentMethodTitle.LinkBank -> stringResource(R.string.payment_method_link_bank)
        PaymentMethodOption.PaymentMethodTitle.Konbini -> stringResource(R.string.payment_method_konbini)
        PaymentMethodOption.PaymentMethodTitle.TalleTec -> stringResource(R.string.payment_method_direct_debit)
        PaymentMethodOption.PaymentMethodTitle.CreditDebitCard -> stringResource(R.string.payment_method_web_payment)
    }
}
