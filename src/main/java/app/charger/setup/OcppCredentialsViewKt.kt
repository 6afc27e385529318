/*
 * Renders a setup screen driven by an EmailDataState. While loading, it shows a compact animated
 * illustration under a progress title. On error, it shows a non-looping failure animation with a
 * retry button and an email-support button. The public composable picks the branch, and
 * FailedContent and InProgressContent both hand layout to ButtonScreen; only the failure path
 * passes button content. The email click reaches the caller through sendEmail, which pulls the
 * email data out of the error state, so support receives whatever data that state carries.
 */
package app.charger.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.ixralor.Illustration.AnimatedIllustration
import app.devicemanagement.AnimationIds
import app.devicemanagement.ChangeWiFiStrings
import app.devicemanagement.EmailSupportButton
import app.kraken.charging.StyleIds
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import charger.onboarding.EmailDataState
import faq.SmartDeviceEmailData

@Composable
fun OcppCredentialsView(
    viewState: EmailDataState,
    onRetry: () -> Unit,
    emailHandler: (SmartDeviceEmailData) -> Unit
) {
    when(viewState) {
        is EmailDataState.ErrorEmailDataState -> {
            FailedContent(
                title = stringResource(ChangeWiFiStrings.failedTitle),
                onRetry = onRetry,
                emailHandler = { sendEmail(emailHandler, viewState) }
            )
        }
        EmailDataState.LoadingEmailDataState -> {
            InProgressContent(
                title = stringResource(ChangeWiFiStrings.inProgressTitle),
                subtitle = null,
                illustration = AnimatedIllustration(
                    res = StyleIds.styleCompact,
                    maxHeight = 300.dp
                )
            )
        }
    }
}

/**
 * The cast holds only because its one caller is the error branch; passing a loading state would
 * throw ClassCastException.
 */
private fun sendEmail(
    emailHandler: (SmartDeviceEmailData) -> Unit,
    viewState: EmailDataState
) = emailHandler((viewState as EmailDataState.ErrorEmailDataState).emailData)

@Composable
private fun FailedContent(
    title: String,
    onRetry: (() -> Unit)?,
    emailHandler: () -> Unit
) {
    ButtonScreen(
        title = title,
        subtitle = stringResource(ChangeWiFiStrings.failedMessage),
        illustration = AnimatedIllustration(
            res = AnimationIds.failedAnimation,
            loop = false,
            maxHeight = 300.dp
        ),
        content = {
            FailedContentBody(onRetry = onRetry, emailHandler = emailHandler)
        }
    )
}

@Composable
private fun FailedContentBody(
    onRetry: (() -> Unit)?,
    emailHandler: () -> Unit,
){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        roundedRectangularButton(
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth(),
            text = stringResource(ChangeWiFiStrings.retryLabel),
            size = ButtonSize.Large,
            onClick = onRetry ?: {}
        )

        EmailSupportButton(onClick = emailHandler)
    }

}

/**
 * Passes no content block to ButtonScreen, so the loading screen shows no buttons.
 */
@Composable
private fun InProgressContent(
    title: String?,
    subtitle: String?,
    illustration: Illustration,
) {
    ButtonScreen(
        title = title,
        subtitle = subtitle,
        illustration = illustration
    )
}
