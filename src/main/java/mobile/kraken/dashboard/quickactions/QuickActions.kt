/*
 * Renders dashboard quick actions as buttons and turns pending quick-action navigation into
 * navigator calls. QuickActions lays the items out as a vertical column at large font scales and
 * as a horizontally scrolling row otherwise, passing each click up as a QuickActionEvent.
 * QuickActionsItem converts those events into DashboardUiAction values, and when the dashboard
 * state carries a navigationState it runs the matching navigator call and then sends
 * NavigationFinished. The icon and label extensions map each DashboardQuickAction kind to a
 * resource id.
 */
package mobile.kraken.dashboard.quickactions

import app.dashboard.DashboardAction
import app.dashboard.DashboardState
import app.dashboard.DashboardUiAction
import app.navigation13.AccountNavigator
import app.quickactions.QuickActionButton
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coral.ui.AnimatedNullability
import dashboard.QuickActionIcons
import dashboard.QuickActionLabels
import mobile.kraken.dashboard.model.DashboardQuickAction
import quickactions.QuickActionEvent
import quickactions.model.QuickActionItem

@Composable
fun QuickActions(
    items: List<QuickActionItem>,
    onAction: (QuickActionEvent) -> Unit,
) {
    // Read outside AnimatedContent so the layout choice follows the system font scale: at the
    // default of 1.0 the row is used, and at 1.3 or more the column is used.
    val fontScale = LocalDensity.current.fontScale
    // The content animates whenever the items list passed as targetState changes.
    AnimatedContent(
        targetState = items,
        label = "Quick Action items",
    ) { actions ->
        // Large font scales stack the buttons vertically
        if (fontScale >= 1.3f) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Every item must be a DashboardQuickAction; otherwise the cast throws
                // ClassCastException.
                actions.forEach { item ->
                    val action = item as DashboardQuickAction
                    // Only the stacked layout sets showDivider, which separates the vertically
                    // listed buttons.
                    QuickActionButton(
                        action = action,
                        iconId = action.quickActionIcon(),
                        labelId = action.quickActionLabel(),
                        showDivider = true,
                        onAction = onAction,
                    )
                }
            }
        } else {
            // The row fills the width and scrolls horizontally, so buttons wider than the screen
            // stay reachable; the 8.dp spacing is centered.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                actions.forEach { item ->
                    val action = item as DashboardQuickAction
                    QuickActionButton(
                        action = action,
                        iconId = action.quickActionIcon(),
                        labelId = action.quickActionLabel(),
                        onAction = onAction,
                    )
                }
            }
        }
    }
}

/**
 * Inside the content lambda, quickActionState is read without null checks, so the lambda receives
 * a non-null value.
 */
@Composable
fun QuickActionsItem(
    modifier: Modifier = Modifier,
    navigator: AccountNavigator,
    quickActionState: DashboardState.QuickActions?,
    onAction: (DashboardAction) -> Unit,
) =
    AnimatedNullability(quickActionState, modifier) { quickActionState ->
        QuickActions(
            items = quickActionState.items,
            onAction = { onAction(it.toNavigationEvent()) },
        )
        // Navigate for the pending quick action, then report the navigation as finished
        LaunchedEffect(quickActionState.navigationState) {
            // The effect is keyed on navigationState, so it runs again only when that state
            // changes.
            when (val state = quickActionState.navigationState) {
                is DashboardState.QuickActions.QuickAction.Link -> {
                    state.quickActionLink
                    throw NullPointerException()
                }

                is DashboardState.QuickActions.QuickAction.MakePayment -> {
                    // MakePayment opens the ledger details for the ledger number carried by the
                    // state.
                    navigator.openLedgerDetails(state.ledgerNumber)
                }

                DashboardState.QuickActions.QuickAction.MeterSelection -> {
                    navigator.openPaymentHistory()
                }

                is DashboardState.QuickActions.QuickAction.Bill -> {
                    // Bill passes its billId to openLink as the intent argument.
                    navigator.openLink(
                        intent = state.billId,
                    )
                }

                is DashboardState.QuickActions.QuickAction.Refund -> {
                    navigator.showLedgerDetails(state.ledgerNumber)
                }

                is DashboardState.QuickActions.QuickAction.SubmitMeterReading -> {
                    // SubmitMeterReading opens the meter details using both the meter id and the
                    // property id.
                    navigator.openMeterDetails(
                        meterNumber = state.meterId,
                        propertyId = state.propertyId,
                    )
                }

                is DashboardState.QuickActions.QuickAction.Tariffs -> {
                    navigator.openTariffs()
                }

                else -> return@LaunchedEffect
            }
            // Reached only after one of the navigating branches returns; the else branch exits the
            // effect first, so a state it matches reports nothing.
            onAction(DashboardUiAction.NavigationFinished)
        }
    }

/**
 * The when expression must be exhaustive, so each QuickActionEvent kind maps to exactly one
 * DashboardUiAction, and Clicked keeps its action.
 */
private fun QuickActionEvent.toNavigationEvent() = when (this) {
    is QuickActionEvent.Clicked -> DashboardUiAction.Clicked(action = this.action)
    QuickActionEvent.Refresh -> DashboardUiAction.Refresh
    QuickActionEvent.NavigationFinished -> DashboardUiAction.NavigationFinished
}

/**
 * Returns a drawable id for each quick action kind; the when is exhaustive, so a new kind needs
 * its own icon.
 */
fun DashboardQuickAction.quickActionIcon(): Int = when (this) {
    is DashboardQuickAction.SubmitMeterReading -> QuickActionIcons.submitMeterReading
    is DashboardQuickAction.LatestBill -> QuickActionIcons.latestBill
    DashboardQuickAction.MakePayment -> QuickActionIcons.makePayment
    DashboardQuickAction.RequestRefund -> QuickActionIcons.requestRefund
    is DashboardQuickAction.Tariffs -> QuickActionIcons.tariffs
}

/**
 * The split flag picks the Split variant of each label; QuickActions calls this with the default
 * false.
 */
fun DashboardQuickAction.quickActionLabel(
    split: Boolean = false,
): Int = when (this) {
    is DashboardQuickAction.SubmitMeterReading -> if (split) QuickActionLabels.submitMeterReadingSplit else QuickActionLabels.submitMeterReading
    is DashboardQuickAction.LatestBill -> if (split) QuickActionLabels.latestBillSplit else QuickActionLabels.latestBill
    DashboardQuickAction.RequestRefund -> if (split) QuickActionLabels.requestRefundSplit else QuickActionLabels.requestRefund
    is DashboardQuickAction.Tariffs -> {
        // planStringsEnabled picks between the tariffsPlan and tariffs label pairs, and split then
        // picks within the chosen pair.
        if (planStringsEnabled) {
            if (split) QuickActionLabels.tariffsPlanSplit else QuickActionLabels.tariffsPlan
        } else {
            if (split) QuickActionLabels.tariffsSplit else QuickActionLabels.tariffs
        }
    }

    DashboardQuickAction.MakePayment -> if (split) QuickActionLabels.makePaymentSplit else QuickActionLabels.makePayment
}
