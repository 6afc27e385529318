/*
 * Renders the device management settings screen: it gets a view model scoped to the current
 * back-stack entry, collects its view state, and shows either a loading indicator or titled
 * sections of tappable rows. Row taps become DeviceManagementEvent values passed to the view
 * model's onAction. When a loaded state changes its navigation destination, a launched effect
 * calls the matching navigator method and then sends NavigationComplete. The toolbar back button
 * calls the navigator directly rather than going through the view model.
 */
package devicemanagement.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import app.mvi.ArchitectureComposeViewModel
import app.mvi.androidArchitectureViewModel
import app.mvi.LocalComposeViewModelStore as defaultViewModels
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.navigationChevron
import coral.theme.CoralTheme
import coral.ui.BackButton
import coral.ui.ToolbarWithTitle
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator
import devicemanagement.settings.OEDeviceManagementSettingsMenuSection.MenuItem
import devicemanagement.settings.OEDeviceManagementSettingsMenuSection.MenuSectionType
import devicemanagement.settings.OEDeviceManagementSettingsMenuSection as DeviceManagementMenuSection
import devicemanagement.settings.OeDevice as DeviceSettings

@Composable
fun DeviceManagementSettingsScreen(navigator: SoldeLiaSetupNavigator) {
    val owner = navBackStackViewModelStoreOwner()
    // The screen must be composed under a provider of this composition local; with no value there,
    // composition fails at once with this error.
    val viewModelStore = defaultViewModels.current
        ?: error("The LocalComposeViewModelStore composition local value was null.")
    // The view model is keyed by the class's qualified name and tied to the back-stack owner, so
    // recompositions for the same entry reuse one instance. The factory wraps the instance that
    // the store returns for this class.
    val viewModel: ArchitectureComposeViewModel<DeviceManagementEvent, ViewState> = androidArchitectureViewModel(
        key = DeviceManagementSettingsViewModel::class.qualifiedName,
        navBackStackEntry = owner,
        viewModelFactory = viewModelFactory(
            viewModelStore.getViewModel(DeviceManagementSettingsViewModel::class.java),
            owner,
        ),
    )
    // Remembering the flow keeps the same reference across recompositions, so collectAsState keeps
    // its collection instead of restarting it.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val (viewState, onAction) = Pair(viewStateFlow.collectAsState().value, viewModel::onAction)
    // Sent after every navigation effect so the view model is told the destination has been
    // handled.
    val onNavigationComplete = { onAction.dispatchNavigateBack() }
    if (viewState is ViewState.Loaded) {
        // The effect restarts only when navigationState changes. A change to null still runs
        // handleNavigationEffect, which then only sends NavigationComplete.
        LaunchedEffect(viewState.navigationState) {
            viewState.handleNavigationEffect(navigator, onNavigationComplete)
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolbarWithTitle(
                navigationIcon = {
                    BackButton(
                        onClick = {
                            navigator.goBack()
                        }
                    )
                },
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Loading shows a full-size spinner in place of the menu; only Loaded carries
                // sections.
                when (viewState) {
                    ViewState.Loading -> LoadingIndicator(modifier = Modifier.fillMaxSize())
                    is ViewState.Loaded -> {
                        MenuSection(
                            items = viewState.menuSections,
                            onAddDeviceClick = { onAction.dispatchAction() },
                            onDeviceClick = { device ->
                                onAction.dispatchItemSelected(device = device)
                            },
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun MenuSection(
    items: List<DeviceManagementMenuSection>,
    onAddDeviceClick: () -> Unit,
    onDeviceClick: (DeviceSettings) -> Unit,
) {
    // map is used only for its side effect of emitting each section in list order; an empty list
    // draws nothing below the toolbar.
    items.map { section ->
        ItemsBySection(
            section = section,
            onAddDeviceClick = onAddDeviceClick,
            onDeviceClick = onDeviceClick,
        )
    }
}

@Composable
private fun ItemsBySection(
    section: DeviceManagementMenuSection,
    onAddDeviceClick: () -> Unit,
    onDeviceClick: (DeviceSettings) -> Unit,
) {
    // Each section is a title followed by its rows, spaced 16dp apart, while sections themselves
    // sit 24dp apart in the outer column.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = section.title.asString(),
            style = CoralTheme.typography.sectionTitle,
        )
        ListItems(
            items = section.items,
            onAddDeviceClick = onAddDeviceClick,
            onDeviceClick = onDeviceClick,
        )
    }
}

@Composable
private fun ListItems(
    items: List<MenuItem>,
    onAddDeviceClick: () -> Unit,
    onDeviceClick: (DeviceSettings) -> Unit,
) {
    // Both item kinds get a chevron; AddDevice always uses one fixed title, while DeviceItem takes
    // its title from its device value.
    items.map { item ->
        ActionRowMenuItem(
            text = when (item) {
                is MenuItem.AddDevice -> stringResource(DeviceIdentifier.addDeviceTitle)
                is MenuItem.DeviceItem -> item.deviceSettings.title()
            },
            trailingIcon = TrailingSlot.navigationChevron(),
            onClick = {
                when (item) {
                    is MenuItem.AddDevice -> onAddDeviceClick()
                    is MenuItem.DeviceItem -> onDeviceClick(item.deviceSettings)
                }
            },
        )
    }
}

@Composable
private fun MenuSectionType.asString() =
    when (this) {
        // Each section type maps to a single string resource.
        MenuSectionType.Main -> stringResource(DeviceIdentifier.mainSectionTitle)
        MenuSectionType.Settings -> stringResource(DeviceIdentifier.settingsSectionTitle)
    }

@Composable
private fun DeviceSettings.title() =
    when (this) {
        // OBROVEL is matched by equality, while every OECharger instance, whatever its deviceUUID,
        // shows the same charger title.
        DeviceSettings.OBROVEL -> stringResource(DeviceIdentifier.cadDeviceTitle)
        is DeviceSettings.OECharger -> stringResource(DeviceIdentifier.chargerDeviceTitle)
    }

private fun ViewState.Loaded.handleNavigationEffect(
    navigator: SoldeLiaSetupNavigator,
    onNavigationComplete: () -> Unit,
) {
    // The branches read navigationState through smart casts, since it is a property of the
    // receiving Loaded state.
    when (navigationState) {
        is DeviceManagementDestination.DeviceSettings -> {
            navigationState.deviceSettings.also { deviceSelected ->
                when (deviceSelected) {
                    // OBROVEL opens account details from the account alone; a charger also passes
                    // its deviceUUID, so the navigator knows which charger was chosen.
                    DeviceSettings.OBROVEL -> navigator.showAccountDetails(navigationState.account)
                    is DeviceSettings.OECharger -> navigator.onDeviceSelected(
                        navigationState.account,
                        deviceSelected.deviceUUID
                    )
                }
            }
        }

        // Adding a device continues the setup flow and needs no account or device data.
        DeviceManagementDestination.AddDevice -> navigator.onContinue()

        null -> Unit // no-op. navigation state isn't changing.
    }
    // Runs after every branch, the null one included, so each state change is followed by exactly
    // one NavigationComplete event.
    onNavigationComplete()
}

/**
 * These helpers extend the onAction function type, so call sites send events without building them
 * inline.
 */
private fun ((DeviceManagementEvent) -> Unit).dispatchAction() = this(DeviceManagementEvent.AddDeviceClicked)

private fun ((DeviceManagementEvent) -> Unit).dispatchItemSelected(
    device: DeviceSettings,
) = this(DeviceManagementEvent.DeviceSettingsClicked(device))

private fun ((DeviceManagementEvent) -> Unit).dispatchNavigateBack() = this(DeviceManagementEvent.NavigationComplete)
