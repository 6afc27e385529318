/*
 * Shows the submit-meter-reading card on the dashboard and performs the navigation that its state
 * asks for. A click only sends CardClicked through itemAction. Navigation happens when
 * item.state.navigationState becomes non-null: the effect then calls the navigator and sends
 * NavigationFinished.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dashboard.DashboardAction
import app.dashboard.DashboardCard
import dashboard.SubmitReadingCard
import app.meterreading2.NavigationState
import app.meterreading2.SubmitMeterReadingCardType
import app.meterreading2.SubmitMeterReadingEvent
import app.navigation13.AccountNavigator

@Composable
fun SubmitMeterReadingDashboardItem(
    modifier: Modifier = Modifier,
    navigator: AccountNavigator,
    item: DashboardCard.SubmitMeterReadingItem,
    itemAction: (DashboardAction) -> Unit,
) {
    SubmitReadingCard(
        modifier = modifier,
        title = stringResource(item.state.cardType.entryTitle.titleResource()),
        onClick = {
            itemAction(SubmitMeterReadingEvent.CardClicked)
        },
    )

    // The effect is keyed on navigationState, so it runs again only when that value changes, and a
    // null state means no navigation is pending.
    LaunchedEffect(item.state.navigationState) {
        when (val state = item.state.navigationState) {
            is NavigationState.MeterSelection -> {
                navigator.openPaymentHistory()
                itemAction(SubmitMeterReadingEvent.NavigationFinished)
            }

            is NavigationState.SubmitMeterReadingNavigation -> {
                navigator.openMeterDetails(state.propertyId, state.meterId)
                itemAction(SubmitMeterReadingEvent.NavigationFinished)
            }

            null -> {}
        }
    }
}

/**
 * Maps the card's entry title to the string resource used for its heading, so dumb meters and
 * smart meters get different titles.
 */
private fun SubmitMeterReadingCardType.EntryTitle.titleResource() = when (this) {
    SubmitMeterReadingCardType.EntryTitle.DumbMeter -> MeterReadingStrings.dumbMeterTitle
    SubmitMeterReadingCardType.EntryTitle.SmartMeter -> MeterReadingStrings.smartMeterTitle
}
