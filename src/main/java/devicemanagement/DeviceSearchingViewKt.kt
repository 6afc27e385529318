/*
 * Fills the shared searching view with a title, a message and an animated illustration capped at
 * 350 dp tall. The call resolves to the imported three-argument DeviceSearchingView, not to this
 * function.
 */
package devicemanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ixralor.Illustration
import app.devicemanagement.DeviceSearchingView
import androidx.compose.ui.unit.dp

@Composable
fun DeviceSearchingView() {
    DeviceSearchingView(
        stringResource(WiFiDetailsStrings.deviceSearchingTitle),
        stringResource(WiFiDetailsStrings.deviceSearchingMessage),
        Illustration.AnimatedIllustration(CertificateBundle.deviceSearchingAnimation, maxHeight = 350.dp)
    )
}
