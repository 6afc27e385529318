/*
 * Renders the charger settings list and turns taps into navigation. A tap goes to the view model
 * as a NavigateTo effect. The view model then exposes a pending route in navigationState. A
 * LaunchedEffect maps that route to a navigator call and acknowledges it with NavigationComplete.
 * The rows come from the view state's settingsOptions, while the back button calls the navigator
 * directly without going through the view model.
 */
package app.chargers.settings

import account.model.Account
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.devicemanagement.ChangeWiFiStrings
import app.mvi.rememberComposeViewModel
import app.navigation17.AccountAppNavigator
import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.navigationChevron
import coral.theme.CoralTheme
import androidx.compose.foundation.layout.navigationBarsPadding
import toolbar.backButton
import toolbar.toolbarWithTitle

@Composable
fun ChargerSettingsScreen(
    navigator: AccountAppNavigator,
    account: Account,
    deviceUUID: String,
) {
    val viewModel = rememberComposeViewModel<ChargerSettingsViewModel, DeviceDetailsEffect, ChargerSettingsViewState>()
    // Wrapping the flow in remember keeps the same instance across recompositions, so
    // collectAsState keeps its collection instead of restarting it; reading .value recomposes the
    // screen on each new state.
    val viewState = remember { viewModel.viewStateFlow }.collectAsState().value
    val effectHandler: (DeviceDetailsEffect) -> Unit = viewModel::onAction
    
    val settings = viewState.settingsOptions
    
    ChargerSettingsScreenContent(
        settings = settings,
        onBack = { navigator.goBack() },
        onRouteSelected = { route -> effectHandler(DeviceDetailsEffect.NavigateTo(route)) },
    )
    
    val navigationState = viewState.navigationState
    
    // Keyed on navigationState, the effect restarts only when the pending route changes; it also
    // runs on first composition, when a null route just dispatches NavigationComplete.
    LaunchedEffect(navigationState) {
        handleNavigation(account, deviceUUID, navigationState, navigator) {
            effectHandler(DeviceDetailsEffect.NavigationComplete)
        }
    }
}

@Composable
private fun ChargerSettingsScreenContent(
    settings: List<DeviceDetailsNavigation>,
    onBack: () -> Unit,
    onRouteSelected: (SettingsRoute) -> Unit,
) {
    Scaffold(
        modifier =
            Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
        topBar = {
            toolbarWithTitle {
                backButton { onBack() }
            }
        },
        content = { paddingValues ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = stringResource(ChangeWiFiStrings.settingsHeader),
                    style = CoralTheme.typography.heading,
                )
                
                ListItems(
                    settings = settings,
                    onRouteSelected = onRouteSelected,
                )
            }
        }
    )
}

@Composable
private fun ListItems(
    settings: List<DeviceDetailsNavigation>,
    onRouteSelected: (SettingsRoute) -> Unit,
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each setting becomes its own lazy item, in list order and without a key.
        settings.forEach { item ->
            item {
                // Only Navigate entries draw a row; an entry of any other type leaves its item
                // empty.
                when (item) {
                    is DeviceDetailsNavigation.Navigate -> {
                        val title = item.title()
                        ActionRowMenuItem(
                            text = title,
                            trailingIcon = TrailingSlot.navigationChevron(),
                            onClick = { onRouteSelected(item.route) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DeviceDetailsNavigation.Navigate.title(): String =
    when (route) {
        SettingsRoute.WiFiSettings -> stringResource(ChangeWiFiStrings.wifiSettings)
        SettingsRoute.ChargerDetails -> stringResource(ChangeWiFiStrings.chargerDetails)
    }

private fun handleNavigation(
    account: Account,
    deviceUUID: String,
    navigationState: SettingsRoute?,
    navigator: AccountAppNavigator,
    onNavigationComplete: () -> Unit,
) {
    when (navigationState) {
        SettingsRoute.ChargerDetails -> {
            // ChargerDetails opens the device screen for deviceUUID, while WiFiSettings opens the
            // account screen for account; both values come straight from the screen's parameters.
            navigator.openDeviceDetails2(deviceUUID)
        }
        
        SettingsRoute.WiFiSettings -> {
            navigator.openAccount2(account)
        }
        
        null -> {
            // No navigation needed
        }
    }
    // Runs after every branch, including null, so the view model gets NavigationComplete on every
    // run of the effect.
    onNavigationComplete()
}
