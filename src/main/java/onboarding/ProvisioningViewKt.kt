/*
 * Renders the provisioning screen by handing the shared provisioningView the Bluetooth pairing
 * title and message and an animated illustration.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.Illustration
import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.provisioningView
import devicemanagement2.BluetoothPairingStrings
import devicemanagement2.DirectSource
import faq.SmartDeviceEmailData

@Composable
fun ProvisioningView(
        viewState: ProvisioningViewState,
        onRetry: () -> Unit,
        emailHandler: (SmartDeviceEmailData) -> Unit
) {
    // Both strings are resolved from resources during composition, and the animation's height is
    // capped at 300 dp.
    provisioningView(
            viewState,
            onRetry,
            emailHandler,
            stringResource(id = BluetoothPairingStrings.titleRes),
            stringResource(id = BluetoothPairingStrings.messageRes),
            Illustration.AnimatedIllustration(DirectSource.animationRes, maxHeight = 300.dp)
    )
}
