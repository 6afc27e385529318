/*
 * Hosts the heat pump provisioning flow and routes its callbacks to two navigators: success and
 * back-to-device-list go through the onboarding navigator, while close and email requests go
 * through the account navigator.
 */
package app.heatpump.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.heatpump.apollo.buildNotificationContent
import app.navigation13.AccountNavigator
import app.navigation18.AppNavigationActions
import faq.Email
import faq.SmartDeviceEmailData
import heatpump.provisioning.HeatpumpProvisioningScreen

@Composable
fun HeatpumpProvisionScreen(
    onboardingNavigator: AppNavigationActions,
    navigator: AccountNavigator
) {
    // Captured during composition and used later inside the email callback.
    val context = LocalContext.current
    HeatpumpProvisioningScreen(
        emailHandler = { emailData ->
            handleProvisionAction(navigator, context, emailData)
        },
        onSuccess = {
            onboardingNavigator.goToSetupCompleteScreen()
        },
        onBackToDeviceList = {
            onboardingNavigator.goToDeviceListScreen()
        },
        onClose = {
            navigator.goToHome()
        }
    )
}

/**
 * Builds notification content from the device email data with the context, then hands it to the
 * account navigator to send.
 */
private fun handleProvisionAction(
    navigator: AccountNavigator,
    context: Context,
    emailData: SmartDeviceEmailData
) {
    val notificationContent = Email.buildNotificationContent(emailData, context)
    navigator.sendEmail(notificationContent)
}
