/*
 * Renders the provisioning screen for whichever ProvisioningViewState the caller passes in. In
 * progress, it shows the caller's title, the optional URL as subtitle, the illustration, and a
 * percentage or generic progress text. On failure it shows a retry button and an email-support
 * button. On success it shows a plain text line. These functions keep no state of their own, so
 * every new state from the caller redraws only the matching branch.
 */
package app.devicemanagement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import faq.SmartDeviceEmailData

@Composable
fun ProvisioningView(
    viewState: ProvisioningViewState,
    onRetry: () -> Unit,
    emailHandler: (SmartDeviceEmailData) -> Unit,
    title: String,
    successUrl: String?,
    illustrationContent: Illustration,
) = when (viewState) {
    is ProvisioningViewState.InProgress -> {
        // The whole InProgress state is handed down so the content can read its nullable
        // percentage itself.
        InProgressContent(
            writeProgress = viewState,
            loadingTitle = title,
            successUrl = successUrl,
            animationLoading = illustrationContent,
        )
    }
    is ProvisioningViewState.Failed -> FailedContent(
        title = title,
        onRetry = onRetry,
        onEmail = { emailHandler(viewState.emailData) },
    )
    // Success is a data object, so it is matched by equality rather than with an is check.
    ProvisioningViewState.Success -> {
        Text("Success!")
    }
}

@Composable
private fun FailedContent(
    title: String,
    onRetry: () -> Unit,
    onEmail: () -> Unit,
) {
    // The failure screen always uses its own failed animation and subtitle, whatever illustration
    // the caller passed for the progress screen.
    ButtonScreen(
        title = title,
        subtitle = stringResource(ChangeWiFiStrings.provisioningFailedSubtitle),
        illustration = Illustration.AnimatedIllustration(ProvisioningAnimations.failed, false, maxHeight = 300.dp),
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                roundedRectangularButton(
                    text = stringResource(ChangeWiFiStrings.retry),
                    onClick = onRetry,
                    size = ButtonSize.Large,
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .fillMaxWidth(),
                )

                // onEmail already captures the failure's email data in the lambda built by
                // ProvisioningView, so this button needs no arguments.
                EmailSupportButton(onClick = onEmail)
            }
        },
    )
}

@Composable
private fun InProgressContent(
    writeProgress: ProvisioningViewState.InProgress,
    loadingTitle: String,
    successUrl: String?,
    animationLoading: Illustration
) {
    ButtonScreen(
        title = loadingTitle,
        subtitle = successUrl,
        illustration = animationLoading,
        content = {
            val progressText = writeProgress.writeProgress?.let {
                // The percent sign is added before formatting, so a progress of 42 passes "42%"
                // into the format string. A null progress falls through to the generic in-progress
                // text.
                stringResource(ChangeWiFiStrings.provisioningProgressFormat).format("$it%")
            } ?: stringResource(ChangeWiFiStrings.provisioningInProgress)
            Text(text = progressText)
        },
    )
}
