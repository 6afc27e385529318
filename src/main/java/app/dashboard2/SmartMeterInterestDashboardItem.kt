/*
 * Renders the smart-meter interest card on the dashboard and carries out its web navigation. The
 * card is enabled only when its state is CardState.Loaded. Clicks on the booking and discover
 * links become SmartMeterEvent actions sent through itemAction. When the loaded state holds a
 * NavigationState.Web, an effect opens that link in a web view and then sends
 * OnNavigationFinished.
 */
package app.dashboard2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.dashboard.DashboardAction
import app.dashboard.DashboardCard
import app.dashboard.DashboardItem
import app.dashboard.DashboardStrings
import app.kraken.repository.SmartMeterInterestCardContent
import app.navigation13.AccountNavigator
import smartmeter2.CardState
import smartmeter2.NavigationLink
import smartmeter2.NavigationState
import smartmeter2.SmartMeterEvent

@Composable
fun SmartMeterInterestDashboardItem(
    modifier: Modifier = Modifier,
    navigator: AccountNavigator,
    state: DashboardCard.SmartMeterInterestItem,
    itemAction: (DashboardAction) -> Unit,
) {
    DashboardItem(
        modifier = modifier,
        enabled = state.state is CardState.Loaded,
        title = stringResource(DashboardStrings.smartMeterInterestTitle),
    ) {
        SmartMeterInterestDashboardContent(state, itemAction)
    }
    // LocalContext.current has to be read here in the composable body, because a CompositionLocal
    // cannot be read inside the effect's coroutine; the context is used to build the link
    // description.
    val context: Context = LocalContext.current
    (state.state as? CardState.Loaded)?.let { cardState ->
        // Opens a pending web link and reports the navigation as handled
        LaunchedEffect(cardState.navigationState) {
            // Any other navigation state ends the effect without opening a page or reporting that
            // navigation finished.
            val navigationState = cardState.navigationState as? NavigationState.Web ?: return@LaunchedEffect
            navigator.openInWebView(navigationState.url.link, navigationState.url.describe(context))
            itemAction(SmartMeterEvent.OnNavigationFinished)
        }
    }
}

@Composable
private fun SmartMeterInterestDashboardContent(
    state: DashboardCard.SmartMeterInterestItem,
    itemAction: (DashboardAction) -> Unit,
) {
    SmartMeterInterestCardContent(
        viewState = state.state,
        onWebLinkClicked = { _, _ ->  },
        onBookingLinkClicked = { itemAction(SmartMeterEvent.OnSmartMeterBookingClicked) },
        onDiscoverLinkClicked = { itemAction(SmartMeterEvent.OnSmartMeterDiscoverClicked) },
        onNavigationHandled = {  }
    )
}

/**
 * Booking links are described with a localized string looked up through the given context.
 */
private fun NavigationLink.describe(context: Context): String = when (this) {
    is NavigationLink.RegisterInterest -> ""
    is NavigationLink.Booking -> context.getString(DashboardStrings.smartMeterBookingDescription)
}
