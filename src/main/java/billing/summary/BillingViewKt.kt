/*
 * Renders the billing screen from its view state, showing a loading indicator while loading and
 * otherwise one button plus a navigation effect. The button only reports
 * OpenPaymentSettingsSelected through onAction. Actual navigation is driven by the state's
 * navigation value, which Navigation turns into opening payments and then a NavigationFinished
 * report.
 */
package billing.summary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import app.navigation13.AccountNavigator
import app.ui.actionrow.LoadingIndicator
import billing.BillingNavigation
import billing.BillingViewState
import billing.NavigationState

@Composable
internal fun BillingView(
    navigator: AccountNavigator,
    state: BillingViewState,
    onAction: (NavigationState) -> Unit,
) {
    when (state) {
        is BillingViewState.Loaded -> {
            val contentPadding = PaddingValues(
                horizontal = 24.dp,
                vertical = 12.dp,
            )
            // Uses padding of 24dp horizontally and 12dp vertically. The label comes from a shared
            // lambda rather than being built here.
            Button(
                onClick = { onPrimaryAction(onAction) },
                contentPadding = contentPadding,
                content = BillingViewComposables.textButtonLambda
            )

            /**
             * Navigation effects
             */
            val navigationState = state.getNavigationState()

            // The trailing lambda is what Navigation calls after acting, and it sends
            // NavigationFinished.
            Navigation(navigationState, navigator) { onSecondaryAction(onAction) }
        }

        is BillingViewState.Loading -> {
            LoadingIndicator()
        }
    }
}

/**
 * Each of these helpers fixes the single NavigationState value its callback sends.
 */
private fun onPrimaryAction(onAction: (NavigationState) -> Unit): Unit {
    onAction(NavigationState.OpenPaymentSettingsSelected)
}

private fun onSecondaryAction(onAction: (NavigationState) -> Unit): Unit {
    onAction(NavigationState.NavigationFinished)
}

@Composable
private fun Navigation(
    state: BillingNavigation,
    navigator: AccountNavigator,
    onStateChanged: () -> Unit,
): Unit {
    // Runs once per state in an effect keyed on it, not on every composition.
    LaunchedEffect(state) {
        when (state) {
            is BillingNavigation.Root -> Unit
            is BillingNavigation.OpenPaymentSetting -> navigator.openPayments()
        }
        // Called for every state, Root included, so each new state reports NavigationFinished back
        // through onAction.
        onStateChanged()
    }
}
