/*
 * Shows the My Account screen: a toolbar with a back button, a heading, and one action row for
 * each settings destination in the view model's state. The public MyAccountScreen gets the view
 * model, collects its view state and passes the list to a stateless overload that only draws it.
 * Tapping a row sends OptionClicked with that destination to the view model. When the state later
 * carries a navigationState, HandleNavigation makes the matching navigator call and then sends
 * NavigationHandled back to the view model.
 */
package app.comms.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ActionRowMenuItem
import app.myaccount.MyAccountScreenViewModel
import app.myaccount.MyAccountScreenViewModel.MyAccountLink
import app.myaccount.MyAccountScreenViewModel.MyAccountLink.PasswordReset
import app.myaccount.MyAccountScreenViewModel.MyAccountLink.PriorityServices
import app.myaccount.MyAccountScreenViewModel.ScreenEvent as MyAccountScreenEvent
import app.myaccount.MyAccountScreenViewModel.NavigationState
import app.myaccount.MyAccountScreenViewModel.NavigationState.LantaRelNavigation
import app.myaccount.MyAccountScreenViewModel.NavigationState.MyContactDetailsNavigation
import app.myaccount.MyAccountScreenViewModel.NavigationState.OpenLinkNavigation
import app.myaccount.MyAccountScreenViewModel.NavigationState.PaymentSettingsNavigation
import app.navigation4.ExtendedAppNavigator
import app.settings2.SettingsDestination
import app.settings2.SettingsDestination.ChangePasswordDestination
import app.settings2.SettingsDestination.LantaRelDestination
import app.settings2.SettingsDestination.MyContactDetailsDestination
import app.settings2.SettingsDestination.MyPaymentSettingsDestination
import app.settings2.SettingsDestination.PriorityServicesRegistryDestination
import coral.theme.CoralTheme
import coral.ui.BackButton
import coral.ui.Toolbar
import app.mvi.androidArchitectureViewModel
import app.mvi.rememberComposeViewModel

/**
 * Maps each MyAccountLink case to its display title; the when has no else branch, so a new link
 * case will not compile until it gets a title here.
 */
@Composable
private fun linkTitle(link: MyAccountLink): String = when (link) {
    is PasswordReset -> stringResource(R.string.forgotten_password_link)
    is PriorityServices -> stringResource(R.string.priority_services_registry)
}

/**
 * Runs as an effect keyed on the state, so a recomposition that still sees the same state does not
 * repeat the navigation.
 */
@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    navigator: ExtendedAppNavigator,
    onNavigationHandled: () -> Unit,
) {
    // The title has to be resolved here during composition, because stringResource cannot be
    // called inside the LaunchedEffect coroutine; it is null for every state other than
    // OpenLinkNavigation.
    val openLinkTitle = (navigationState as? OpenLinkNavigation)?.let { linkTitle(it.link) }
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is OpenLinkNavigation -> {
                // In this branch openLinkTitle was built from the same state, so orEmpty only
                // satisfies the type.
                navigator.openInWebView(navigationState.link.url, openLinkTitle.orEmpty())
            }
            MyContactDetailsNavigation -> {
                navigator.openMyContactDetails()
            }
            PaymentSettingsNavigation -> {
                navigator.openPaymentSettings()
            }
            LantaRelNavigation -> {
                navigator.openLantaRel()
            }
            // Null means no navigation is pending, so the navigator is not called.
            null -> {}
        }

        // Only a real navigation is reported; without this check, a composition with no pending
        // state would still send NavigationHandled.
        if (navigationState != null)
            onNavigationHandled()
    }
}

@Composable
fun MyAccountScreen(navigator: ExtendedAppNavigator) {

    val viewModel = rememberComposeViewModel<MyAccountScreenViewModel, MyAccountScreenEvent, MyAccountScreenViewModel.ViewState>()

    // remember keeps the same flow instance across recompositions, so collectAsState does not
    // restart collection; reading value makes this composable recompose on each new state.
    val viewState = remember { viewModel.viewStateFlow }.collectAsState().value

    val onAction = viewModel::onAction

    // Back calls navigator.goUp directly and does not go through the view model.
    MyAccountScreen(
        viewState.options,
        { navigator.goUp() },
        onAction
    )

    // The trailing lambda is onNavigationHandled, which reports the finished navigation back as a
    // screen event.
    HandleNavigation(
        viewState.navigationState,
        navigator
    ) { onAction(MyAccountScreenEvent.NavigationHandled) }

}

/**
 * Draws only from its parameters and holds no state of its own.
 */
@Composable
private fun MyAccountScreen(list: List<SettingsDestination>, onBack: () -> Unit, onAction: (MyAccountScreenEvent) -> Unit) {

    Scaffold(
        topBar = {
            Toolbar(
                navigationIcon = {
                    BackButton(
                        onClick = onBack
                    )
                }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.my_account_title),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = CoralTheme.typography.heading
                )
                // Adds one row per destination in list order, so an empty list shows only the
                // heading; each click sends the destination itself, and the view model chooses
                // what follows.
                list.forEach { item ->
                    ActionRowMenuItem(
                        text = text(item),
                        onClick = { onAction(MyAccountScreenEvent.OptionClicked(item)) }
                    )
                }
            }
        }
    )
}

@Composable
private fun text(destination: SettingsDestination) = when (destination) {
    ChangePasswordDestination ->
        stringResource(R.string.change_password)
    MyContactDetailsDestination ->
        stringResource(R.string.my_contact_details)
    MyPaymentSettingsDestination ->
        stringResource(R.string.my_payment_settings)
    // LantaRelDestination is labelled with the comms_preferences string.
    LantaRelDestination ->
        stringResource(R.string.comms_preferences)
    is PriorityServicesRegistryDestination ->
        stringResource(R.string.priority_services_registry)
}
