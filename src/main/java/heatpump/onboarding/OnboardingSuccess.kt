/*
 * Shows the success screen at the end of onboarding. It has an illustration of at least 300 dp
 * height and one full-width large button. The button hands its click straight to onAction, so the
 * caller decides what happens next.
 */
package heatpump.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.devicemanagement.ChangeWiFiIcons
import app.devicemanagement.ChangeWiFiStrings
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.RoundedRectangularButton

@Composable
fun OnboardingSuccessView(
    onAction: () -> Unit,
) {
    // Title and illustration come from the change-WiFi strings and icons.
    ButtonScreen(
        title = stringResource(id = ChangeWiFiStrings.SUCCESS_TITLE),
        illustration = Illustration.StaticIllustration(
            ChangeWiFiIcons.SUCCESS_ILLUSTRATION,
            minHeight = 300.dp
        )
    ) {
        // The button is the screen's only action, and it sits in the button area of ButtonScreen.
        RoundedRectangularButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = ChangeWiFiStrings.ACTION),
            size = ButtonSize.Large,
            onClick = onAction,
        )
    }
}
