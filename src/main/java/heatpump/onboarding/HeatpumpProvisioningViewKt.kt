/*
 * Renders the heat pump's Wi-Fi provisioning screen by passing the caller's state and callbacks to
 * the shared provisioning view, adding the Wi-Fi details title and description and an animated
 * illustration capped at 300 dp high.
 */
package heatpump.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.Illustration
import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.provisioningView
import devicemanagement.WiFiDetailsStrings
import faq.SmartDeviceEmailData

@Composable
fun HeatpumpProvisioningView(viewState: ProvisioningViewState, onRetry: () -> Unit, emailHandler: (SmartDeviceEmailData) -> Unit) {
    provisioningView(
        viewState = viewState,
        onRetry = onRetry,
        emailHandler = emailHandler,
        title = stringResource(WiFiDetailsStrings.title),
        description = stringResource(WiFiDetailsStrings.description),
        illustration = Illustration.AnimatedIllustration(R.drawable.mobile_app_animated_icon, maxHeight = 300.dp)
    )
}
