/*
 * Renders the OHM provisioning step, mapping its success, retry, close and support-email outcomes
 * onto the onboarding and account navigators.
 */
package app.onboarding.start

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.navigation13.AccountNavigator
import app.navigation18.ChangeWifiNavigator
import devicemanagement2.buildEmailMessage
import faq.Email

@Composable
fun provisionScreen(onboardingNavigator: ChangeWifiNavigator, navigator: AccountNavigator) {
    val context = LocalContext.current
    // The context read during composition is captured by the email lambda to build the message
    // from the user's note.
    OBROVELProvisionScreen(
        { note -> navigator.sendEmail(Email.buildEmailMessage(note, context)) },
        { onboardingNavigator.navigateToSetupComplete() },
        { onboardingNavigator.navigateToDeviceList() },
        onClose = { navigator.goToHome() },
    )
}
