/*
 * Renders the first screen of the flow as a ButtonScreen with a title, a description, an
 * illustration and one large full-width button whose only effect is to call onContinue, which
 * leaves navigation to the caller.
 */
package changewifi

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
import app.ui.actionrow.roundedRectangularButton

@Composable
internal fun IntroView(onContinue: () -> Unit) {
    // The illustration is capped at 210 dp of height; the success screen passes no such limit.
    ButtonScreen(
        title = stringResource(ChangeWiFiStrings.introTitle),
        description = stringResource(ChangeWiFiStrings.introDescription),
        illustration = Illustration.StaticIllustration(
            res = ChangeWiFiIcons.intro,
            maxHeight = 210.dp,
        ),
        content = {
            roundedRectangularButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(ChangeWiFiStrings.introButton),
                size = ButtonSize.Large,
                onClick = onContinue,
            )
        }
    )
}
