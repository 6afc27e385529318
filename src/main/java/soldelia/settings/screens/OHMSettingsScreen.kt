/*
 * Shows a settings screen that lists options held in a SettingsViewModel's state and turns taps on
 * them into navigation. A tap is sent to the view model as a SettingsOptionClicked event. Whenever
 * the state's navigationState changes, a LaunchedEffect passes it to handleNavigation, which calls
 * the navigator and then sends NavigationComplete back to the view model. The toolbar back button
 * calls the navigator directly, without going through the view model.
 */
package soldelia.settings.screens

import account.model.Account
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation16.StringRes
import app.settings.model.SettingsEvent
import app.settings.model.SettingsOption
import app.settings.model.SettingsViewModel
import app.settings.model.SettingsViewState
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
import coral.theme.CoralTheme
import coral.ui.ListRow
import coral.ui.ToolbarBackButton
import coral.ui.TopBar
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator

@Composable
internal fun OHMSettingsScreen(account: Account, navigator: SoldeLiaSetupNavigator) {
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Throws when no store is provided through composition. The store supplies the
    // SettingsViewModel instance that the factory wraps.
    val viewModelStore = LocalComposeViewModelStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    val factory = viewModelFactory(viewModelStore.getViewModel(SettingsViewModel::class.java), viewModelStoreOwner)
    val viewModel = androidArchitectureViewModel<SettingsEvent, SettingsViewState>(
        SettingsViewModel::class.qualifiedName,
        viewModelStoreOwner,
        factory,
    )

    // remember keeps the same flow object across recompositions, so collectAsState keeps one
    // collection running instead of restarting it on every recomposition.
    val viewState = remember { viewModel.viewStateFlow }.collectAsState().value

    val onAction = viewModel::onAction

    val onOption = { settingsOption: SettingsOption -> onAction(SettingsEvent.SettingsOptionClicked(settingsOption)) }
    val onNavigationComplete = { onAction(SettingsEvent.NavigationComplete) }

    // The effect is keyed on navigationState, so it reruns only when that value changes. A change
    // back to null also reruns it and reports completion again.
    LaunchedEffect(viewState.navigationState) {
        handleNavigation(
            navigationState = viewState.navigationState,
            account = account,
            navigator = navigator,
            onNavigationComplete = onNavigationComplete,
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                navigationIcon = {
                    ToolbarBackButton(onClick = { navigator.goBack() })
                },
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = stringResource(StringRes.settingsHeading),
                    style = CoralTheme.textStyles.heading,
                )
                ListItems(viewState.settingsOptions, onOption)
            }
        },
    )
}

@Composable
private fun ListItems(
    items: List<SettingsOption>,
    onOption: (SettingsOption) -> Unit,
) = LazyColumn(
    verticalArrangement = Arrangement.spacedBy(16.dp),
) {
    // Each option becomes its own lazy item with no key, so items are identified by their position
    // in the list.
    items.forEach { option ->
        item {
            ListRow(
                title = title(option),
                onClick = { onOption(option) },
            )
        }
    }
}

/**
 * Both option types currently map to the same title string. A new SettingsOption subtype must be
 * added here for the when to compile.
 */
@Composable
private fun title(navigationState: SettingsOption) = when (navigationState) {
    is SettingsOption.WiFiSettingsLegacy -> stringResource(StringRes.settingsOptionTitle)
    is SettingsOption.WiFiSettings -> stringResource(StringRes.settingsOptionTitle)
}

// Completion is reported even when there is no pending navigation.
private fun handleNavigation(
    navigationState: SettingsOption?,
    account: Account,
    navigator: SoldeLiaSetupNavigator,
    onNavigationComplete: () -> Unit
) {
    // WiFiSettingsLegacy leaves through onSkip, WiFiSettings passes the account on to the
    // navigator, and null performs no navigation.
    when (navigationState) {
        is SettingsOption.WiFiSettingsLegacy -> navigator.onSkip()
        is SettingsOption.WiFiSettings -> navigator.onAccountSelected(account)
        null -> Unit
    }
    onNavigationComplete()
}
