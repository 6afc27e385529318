/*
 * Shows the heatpump setup terms and conditions by passing the navigator, the terms analytics
 * screen and localized header, body and acknowledge texts to the shared smart device terms screen.
 */
package app.heatpump.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.analytics4.AnalyticsScreen as Screen
import app.navigation16.StringRes
import app.navigation18.AppNavigationActions
import smartdevice.terms.SmartDeviceTermsAndConditionsScreen
import smartdevice.terms.TermsAndConditionsText

@Composable
fun HeatpumpTermsAndConditionsScreen(navigator: AppNavigationActions) {
    // The strings are resolved during composition, so they follow the current configuration's
    // locale.
    SmartDeviceTermsAndConditionsScreen(
        navigator = navigator,
        analyticsScreen = Screen.HeatpumpSetupTermsAndConditions,
        agreementStrings = TermsAndConditionsText(
            headerText = stringResource(StringRes.termsAndConditionsHeader),
            contentText = stringResource(StringRes.termsAndConditionsContent),
            acknowledgementText = stringResource(StringRes.acknowledgeButtonTitle),
        ),
    )
}
