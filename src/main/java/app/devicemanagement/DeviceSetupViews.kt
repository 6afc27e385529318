package app.devicemanagement

import androidx.compose.runtime.Composable
import app.ixralor.Illustration
import faq.SmartDeviceEmailData
import troubleshooting2.TroubleshootingData

/**
 * The provisioning step of a device set-up: progress, then failure (retry or email support) or
 * success; see [ProvisioningView]. [description] is shown under the title while it runs.
 */
@Composable
fun provisioningView(
    viewState: ProvisioningViewState,
    onRetry: () -> Unit,
    emailHandler: (SmartDeviceEmailData) -> Unit,
    title: String,
    description: String? = null,
    illustration: Illustration,
) = ProvisioningView(
    viewState = viewState,
    onRetry = onRetry,
    emailHandler = emailHandler,
    title = title,
    successUrl = description,
    illustrationContent = illustration,
)

/**
 * The screen shown when a device search finds nothing, with troubleshooting tips and a refresh
 * button; see [NoDevicesFoundView].
 */
@Composable
internal fun noDevicesFoundView(
    title: String,
    illustration: Illustration? = null,
    troubleshootingData: TroubleshootingData?,
    onRefreshClick: () -> Unit,
) {
    if (illustration == null) {
        NoDevicesFoundView(title = title, troubleshootingData = troubleshootingData, onRefreshClick = onRefreshClick)
    } else {
        NoDevicesFoundView(
            title = title,
            illustration = illustration,
            troubleshootingData = troubleshootingData,
            onRefreshClick = onRefreshClick,
        )
    }
}
