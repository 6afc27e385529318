/*
 * Fills the shared ProvisioningView with this charger's title, success URL string and a 300dp
 * animated illustration. The view state, retry callback and email handler are passed through
 * without change.
 */
package app.charger.setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.kraken.charging.StringIds
import app.kraken.charging.StyleIds
import app.ixralor.Illustration
import faq.SmartDeviceEmailData
import app.devicemanagement.ProvisioningView
import app.devicemanagement.ProvisioningViewState

@Composable
fun ChargerProvisioning(
    viewState: ProvisioningViewState,
    onRetry: () -> Unit,
    emailHandler: (SmartDeviceEmailData) -> Unit
) {
    // Both callbacks are only given local names before being forwarded. They are not wrapped, so
    // ProvisioningView calls the caller's lambdas directly.
    val retry = onRetry
    val email = emailHandler

    ProvisioningView(
        viewState = viewState,
        onRetry = retry,
        emailHandler = email,
        title = stringResource(StringIds.stringOpen),
        successUrl = stringResource(StringIds.stringPrivacy),
        illustrationContent = Illustration.AnimatedIllustration(
            res = StyleIds.styleCompact,
            minHeight = 300.dp,
        )
    )

}
