/*
 * Shows the heatpump Wi-Fi details form and passes it navigator references, by position, for going
 * on to provisioning, going back and going home.
 */
package app.heatpump.onboarding

import androidx.compose.runtime.Composable
import app.navigation18.AppNavigationActions
import heatpump.provisioning.HeatpumpWiFiDetailsFormScreen as heatpumpWiFiDetailsFormScreen

@Composable
fun HeatpumpWifiDetailsScreen(navigator: AppNavigationActions) {
    heatpumpWiFiDetailsFormScreen(
        navigator::goToProvisionDeviceScreen,
        navigator::goBack,
        navigator::goHome,
    )
}
