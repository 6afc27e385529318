/*
 * Shows the konbini payment setup content, and navigates back when its callback is invoked.
 */
package app.payment.selectmethod

import androidx.compose.runtime.Composable
import app.dayofmonth.SetUpKonbiniPaymentScreenContent
import app.navigation13.AccountNavigator

@Composable
fun SetUpKonbiniPaymentScreen(navigator: AccountNavigator) {
    SetUpKonbiniPaymentScreenContent { navigator.goBack() }
}
