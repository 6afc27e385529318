/*
 * Shows the heat pump terms and conditions screen by passing the Change Wi-Fi title, body and
 * button strings to the shared view, along with the continue callback.
 */
package heatpump.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.devicemanagement.ChangeWiFiStrings
import app.devicemanagement.termsAndConditionsView

@Composable
fun HeatpumpTermsAndConditionsView(onContinueAction: () -> Unit) {
    termsAndConditionsView(
        stringResource(ChangeWiFiStrings.title),
        stringResource(ChangeWiFiStrings.body),
        stringResource(ChangeWiFiStrings.buttonText),
        onContinueAction
    )
}
