/*
 * Shows a ButtonScreen with a title, a description, an animated illustration from
 * StyleIds.styleDefault and one full-width large button whose click runs onAction.
 */
package app.charger.changewifi

import app.kraken.charging.StringIds
import app.kraken.charging.StyleIds
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun successView(onAction: () -> Unit) {
    // Unlike the other screens in this package, the illustration here is animated rather than
    // static with fixed heights.
    ButtonScreen(
        title = stringResource(StringIds.stringLoading),
        description = stringResource(StringIds.stringError),
        illustration = Illustration.AnimatedIllustration(StyleIds.styleDefault),
        content = {
            roundedRectangularButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(StringIds.stringHelp),
                size = ButtonSize.Large,
                onClick = onAction
            )
        }
    )
}
