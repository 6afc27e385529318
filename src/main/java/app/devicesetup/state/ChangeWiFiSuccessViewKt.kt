/*
 * Shows the screen confirming the Wi-Fi change. ButtonScreen takes a title, a description and a
 * static illustration from ChangeWiFiStrings and ChangeWiFiIcons, and SuccessContent fills its
 * trailing button slot.
 */
package app.devicesetup.state

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.devicemanagement.ChangeWiFiIcons
import app.devicemanagement.ChangeWiFiStrings
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.RoundedRectangularButton

@Composable
fun ChangeWiFiSuccessView(onAction: () -> Unit) {
    val title = stringResource(ChangeWiFiStrings.successTitle)
    val body = stringResource(ChangeWiFiStrings.successBody)
    val illustration = Illustration.StaticIllustration(ChangeWiFiIcons.success)

    ButtonScreen(
        title = title,
        description = body,
        illustration = illustration,
    ) {
        SuccessContent(onAction)
    }
}

/**
 * Draws a full-width large rounded button labelled with successButton; tapping it calls onAction,
 * the only callback this screen gives its caller.
 */
@Composable
private fun SuccessContent(onAction: () -> Unit) {
    RoundedRectangularButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(ChangeWiFiStrings.successButton),
        size = ButtonSize.Large,
        onClick = onAction,
    )
}
