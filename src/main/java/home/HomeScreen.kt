/*
 * Builds the home screen's view model once per back stack entry and shows a loading indicator
 * until the view model's state is loaded. Once loaded, it lays out the toolbar, the bottom tab bar
 * and the selected tab, and passes user actions back to the view model as events. The account
 * picker is open or closed according to a saved flag. That flag and the picker sheet keep each
 * other in step. Each navigation request in the state is carried out in an effect, and the effect
 * then reports it as handled so the view model can clear it.
 */
package home

import actions.ActionsNavigation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.device.control.DeviceControlCallbacks
import app.device.control.DeviceControlRenderers
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.navigation15.NavigationFallbacks
import app.navigation3.BillingTab
import app.navigation3.DashboardTab
import app.navigation3.DevicesTab
import app.navigation3.ProfileTab
import app.navigation3.Screen
import app.navigation3.Selection
import app.navigation3.TabBarItem
import app.profile.placeholder.profileScreen
import billing.summary.BillingScreen
import callano.DevicesScreen
import dashboard.DashboardScreen
import app.ui.actionrow.LoadingIndicator
import app.upgrade.UpgradeDialog
import accountpicker.showPicker
import coral.ui.rememberModalSheetState
import dashboard.DashboardSlotUI
import home.components.HomeBottomNavigation
import home.components.HomeToolbar
import home.viewmodel.HomeViewModel
import home.viewmodel.HomeViewModel.Event
import home.viewmodel.HomeViewModel.NavigationState
import home.viewmodel.HomeViewModel.ViewState

/**
 * The home screen: the account toolbar on top, the bottom tab bar below and the selected tab's
 * content in between: the app's own tabs (dashboard, billing, devices, profile), the others from [homeSlotUi].
 */
@Composable
internal fun HomeScreen(
    initialTab: TabBarItem?,
    accountNavigator: AccountNavigator,
    homeSlotUi: HomeSlotUi,
    dashboardSlotUi: DashboardSlotUI,
    deviceControlRenderers: DeviceControlRenderers,
    actionsNavigation: ActionsNavigation,
    deviceControlCallbacks: DeviceControlCallbacks,
    fallbacks: NavigationFallbacks,
) {
    // This owner's store holds the view model below, and its lifecycle goes to the view model
    // factory.
    val owner = navBackStackViewModelStoreOwner()
    // When no factory store is provided higher up in the composition, this throws
    // IllegalStateException with the message below.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    // The view model is built once per back stack entry, with the tab the route asked for; its factory is keyed by the view model.
    val homeViewModel = remember {
        (factoryStore.get(HomeViewModel::class.java as Class<Any>)
            as HomeViewModel.HomeViewModelFactory).create(initialTab)
    }
    // The view model is registered under HomeViewModel's qualified name in the back stack entry's
    // owner, and it wraps the instance built above.
    val viewModel = androidArchitectureViewModel<Event, ViewState>(
        HomeViewModel::class.qualifiedName,
        owner,
        viewModelFactory(homeViewModel, owner.lifecycle),
    )
    // remember keeps the same flow across recompositions, and each new state it emits causes a
    // recomposition.
    val viewState by remember { viewModel.viewStateFlow }.collectAsState()
    // Keyed on the view model, so children get the same lambda instance while the view model stays
    // the same.
    val onEvent: (Event) -> Unit = remember(viewModel) { { viewModel.dispatch(it) } }

    // Binding the state to a local lets the Loaded branch smart-cast it.
    when (val state = viewState) {
        // An error state also shows only the loading indicator.
        ViewState.Loading, ViewState.Error -> LoadingIndicator(modifier = Modifier.fillMaxSize())
        is ViewState.Loaded -> HomeContent(state, accountNavigator, homeSlotUi, onEvent) { tab ->
            // The app's own tabs draw here; the client's others come from its home slot.
            when (tab) {
                is DashboardTab -> DashboardScreen(accountNavigator, remember { mutableStateListOf<Screen>() }, dashboardSlotUi)
                // DashboardTab is matched by type, and these three tabs are matched by equality.
                BillingTab -> BillingScreen(accountNavigator)
                DevicesTab -> DevicesScreen(deviceControlCallbacks, deviceControlRenderers)
                ProfileTab -> profileScreen(fallbacks)
                else -> homeSlotUi.HomeTabContent(accountNavigator, tab)
            }
        }
    }
}

/**
 * The layout of the loaded state; tabContent draws whichever tab is selected.
 */
@Composable
private fun HomeContent(
    state: ViewState.Loaded,
    accountNavigator: AccountNavigator,
    homeSlotUi: HomeSlotUi,
    onEvent: (Event) -> Unit,
    tabContent: @Composable (TabBarItem) -> Unit,
) {
    // rememberSaveable keeps the picker open across configuration changes.
    var showAccountPicker by rememberSaveable { mutableStateOf(false) }

    // The Scaffold's padding is applied to the content box so that the tab content sits between
    // the bars.
    Scaffold(
        topBar = {
            HomeToolbar(
                showRestartButton = false,
                clientSpecificToolbarItems = emptyList(),
                navigator = accountNavigator,
                accountPickerButtonState = state.accountPickerButton,
                showAccountPicker = showAccountPicker,
                setAccountPickerOpen = { showAccountPicker = it },
                onToolbarItemClicked = { onEvent(Event.ToolbarItemClicked(it)) },
                toolbarItemActionHandler = state.toolbarItemActionHandled,
                onToolbarItemActionHandledByTheUI = { onEvent(Event.ToolbarItemActionHandled) },
                homeSlotUi = homeSlotUi,
            )
        },
        bottomBar = {
            HomeBottomNavigation(
                tabBarItems = state.tabBarItems,
                selectedTabBarItem = state.selectedTabBarItem,
                onTabClick = { onEvent(Event.TabBarItemClicked(it)) },
                homeSlotUi = homeSlotUi,
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // When no tab is selected, the box stays empty.
            state.selectedTabBarItem?.let { tab -> tabContent(tab) }
        }
    }

    // The toolbar's button opens the picker; closing the sheet (or choosing a row) sets the flag back.
    val pickerSheetState = rememberModalSheetState(visible = showAccountPicker)
    // Reruns only when the flag changes, and moves the sheet to match it.
    LaunchedEffect(showAccountPicker) { pickerSheetState.setVisible(showAccountPicker) }
    // The other direction: a change to the sheet's visibility writes back to the flag.
    pickerSheetState.onVisibilityChange { showAccountPicker = it }
    // The picker is composed only while the flag is true.
    if (showAccountPicker) {
        // display is true only when the button's state is a property selection.
        showPicker(
            display = state.accountPickerButton is Selection.PropertySelection,
            sheetState = pickerSheetState,
            propertyRow = { property, selected, onClick -> homeSlotUi.EvreLioRow(property, selected, onClick) },
            ledgerRow = { ledger, selected, onClick -> homeSlotUi.LedgerPickerRow(ledger, selected, onClick) },
        )
    }

    // Always composed; state.upgradeState decides what it shows.
    UpgradeDialog(
        state = state.upgradeState,
        onConfirm = { onEvent(Event.UpgradeConfirmed) },
        onCancel = { onEvent(Event.UpgradeRefused) },
    )

    // Each navigation request is carried out once and then reported as handled.
    LaunchedEffect(state.navigationState) {
        // The key is the navigation state, so a request equal to the one before it would not
        // restart this effect until the view model clears it.
        when (val navigation = state.navigationState) {
            is NavigationState.GoToUpgradeLink -> accountNavigator.openUrl(navigation.link)
            // Opens the settings screen through the account navigator.
            NavigationState.ShowProfile -> accountNavigator.openSettings()
            // With no request pending, this returns early, so no HandledNavigation is sent.
            null -> return@LaunchedEffect
        }
        // Lets the view model clear the request, so a later identical request is seen as a change.
        onEvent(Event.HandledNavigation)
    }
}
