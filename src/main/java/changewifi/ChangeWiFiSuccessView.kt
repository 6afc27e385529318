/*
 * Renders the final success screen with the same ButtonScreen layout as the intro view, and its
 * single large full-width button calls onAction and nothing else.
 */
package changewifi

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.devicemanagement.ChangeWiFiIcons
import app.devicemanagement.ChangeWiFiStrings
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton

@Composable
internal fun SuccessView(onAction: () -> Unit) {
    // The illustration is built from the resource alone, so no maxHeight is given here, unlike the
    // 210 dp passed by the intro view.
    ButtonScreen(
        title = stringResource(ChangeWiFiStrings.successTitle),
        illustration = Illustration.StaticIllustration(ChangeWiFiIcons.success),
        description = stringResource(ChangeWiFiStrings.successDescription),
        content = {
            roundedRectangularButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(ChangeWiFiStrings.successButton),
                size = ButtonSize.Large,
                onClick = onAction,
            )
        }
    )
}
