package heatpump.provisioning

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.devicemanagement.ProvisioningViewState
import app.ixralor.Illustration
import app.resources.R
import app.ui.actionrow.CoralButton
import devicemanagement.CertificateBundle
import faq.SmartDeviceEmailData

/*
 * The heat-pump provisioning screens' calls in the names they make them by, each passed on to the shared view it names.
 */

/** The animation shown while the certificate is written to the heat pump. */
val CertificateBundle.provisioningAnimation: Int get() = R.raw.device_management_provisioning

/** A dialog button labelled [text] that runs [action]. */
internal fun CoralButton(text: String, action: () -> Unit): CoralButton = CoralButton(text = text, onClick = action)

/** The app's dialog, shown while [isOpen]; [confirmButton] is its main button, [cancelButton] an optional second. */
@Composable
internal fun CoralDialog(
    isOpen: Boolean,
    title: String,
    message: String?,
    confirmButton: CoralButton,
    cancelButton: CoralButton?,
    properties: DialogProperties,
    onDismissRequest: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = isOpen,
    title = title,
    message = message,
    affirmativeButton = confirmButton,
    dismissButton = cancelButton,
    dialogProperties = properties,
    onDismiss = onDismissRequest,
)

/** The branded scaffold with [topBar] as its toolbar's navigation button. */
@Composable
internal fun BrandingScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = devicemanagement.BrandingScaffold(navigationButton = topBar, content = content)

/** The provisioning step: [onRequestEmail] retries, [finishedMessage] shows under the title while it runs. */
@Composable
internal fun provisioningView(
    provisioningState: ProvisioningViewState,
    onRequestEmail: () -> Unit,
    emailHandler: (SmartDeviceEmailData) -> Unit,
    title: String,
    finishedMessage: String?,
    illustration: Illustration,
) = app.devicemanagement.provisioningView(
    viewState = provisioningState,
    onRetry = onRequestEmail,
    emailHandler = emailHandler,
    title = title,
    description = finishedMessage,
    illustration = illustration,
)
