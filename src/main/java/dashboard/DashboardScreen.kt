/*
 * Hosts the dashboard composable. It gets a DashboardViewModel from the composition's view-model
 * store, tied to the current back-stack entry, collects its state and passes that state and the
 * callbacks to DashboardScreenContent. Client balance cards and dashboard items are drawn through
 * the given DashboardSlotUI. Navigation events coming back from the content become
 * AccountNavigator calls in handleAction. A LocalComposeViewModelStore must be provided higher in
 * the composition before this screen is composed.
 */
package dashboard

import androidx.compose.runtime.snapshots.SnapshotStateList
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.energy3.LinkResult
import app.dashboard.DashboardEvent
import app.dashboard.DashboardState2 as DashboardState
import mvi.AndroidArchitectureViewModel
import mvi.LocalComposeViewModelStore
import mvi.androidArchitectureViewModel
import mvi.navBackStackViewModelStoreOwner
import mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.navigation3.Screen
import uri.Uri
import viewmodel.ViewModelStoreOwner

@Composable
internal fun DashboardScreen(
    navigator: AccountNavigator,
    clientSpecificToolbarItems: SnapshotStateList<Screen>,
    dashboardSlotUI: DashboardSlotUI
) {
    val viewModelStoreOwner: ViewModelStoreOwner = navBackStackViewModelStoreOwner()
    // checkNotNull throws IllegalStateException with this message when no store was provided, so
    // the screen cannot compose in a tree that lacks one.
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    // The view model is looked up under DashboardViewModel's simple name for this back-stack
    // owner, and the factory wraps the instance the store returns for that class.
    val dashboardViewModel: AndroidArchitectureViewModel<DashboardEvent, DashboardState> = androidArchitectureViewModel(
        viewModelKey = DashboardViewModel::class.simpleName,
        viewModelStoreOwner = viewModelStoreOwner,
        androidViewModelFactory = viewModelFactory(
            viewModel = viewModelStore.getViewModel(DashboardViewModel::class.java),
            owner = viewModelStoreOwner
        )
    )


    // remember keeps the first flow reference across recompositions, so collectAsState keeps
    // collecting that same flow. .value reads the latest state, and each new emission recomposes
    // this function.
    val uiState = remember { dashboardViewModel.viewStateFlow }.collectAsState().value
    val action = dashboardViewModel::onAction
    val context = LocalContext.current

    DashboardScreenContent(
        navigator = navigator,
        state = uiState,
        clientSpecificToolbarItems = clientSpecificToolbarItems,
        clientBalanceCard = { card, onAction ->
            dashboardSlotUI.BalanceCard(card, onAction)
        },
        clientDashboardItem = { item, itemAction ->
            dashboardSlotUI.DashboardItem(item, itemAction)
        },
        onAction = action,
        onNavigation = { navigationEvent -> handleAction(navigator, context, navigationEvent) }
    )
}

/**
 * Maps each event to exactly one AccountNavigator call. Screen events pass their id and params on,
 * link events open a web view with the link and the string from getURLString, and deeplink strings
 * are parsed into a Uri and wrapped in a LinkResult.
 */
private fun handleAction(
    navigator: AccountNavigator,
    context: Context,
    navigationEvent: DashboardState.NavigationEvent
) {
    when (navigationEvent) {
        is DashboardState.NavigationEvent.NavigateToCyvoNex ->
            navigator.navigateToScreen(navigationEvent.id, navigationEvent.params, true)

        is DashboardState.NavigationEvent.NavigateToLink ->
            navigator.openInWebView(
                navigationEvent.dashboardLink.link,
                navigationEvent.dashboardLink.getURLString(context)
            )

        is DashboardState.NavigationEvent.NavigateToDeeplink ->
            navigator.openUrl(
                LinkResult(
                    uri = Uri.parse(navigationEvent.deeplink)
                )
            )
    }
}

private fun DashboardState.NavigationLink.getURLString(context: Context): String {
    // This when is used as a value and has no else branch, so adding a NavigationLink subtype
    // stops compilation until a branch is written for it. A BackendTitleLink yields its title.
    return when (this) {
        is DashboardState.NavigationLink.BackendLink -> {
            ""
        }
        is DashboardState.NavigationLink.BackendTitleLink -> title
    }
}
