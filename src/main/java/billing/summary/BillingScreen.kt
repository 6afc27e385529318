/*
 * Public entry composable that hands its navigator straight to BillingContent.
 */
package billing.summary

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator

@Composable
public fun BillingScreen(navigator: AccountNavigator) {
    BillingContent(navigator = navigator)
}
