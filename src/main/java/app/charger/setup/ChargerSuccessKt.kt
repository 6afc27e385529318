/*
 * Shows the success screen at the end of charger setup: an animated illustration, a title, a
 * description and one full-width large button. Tapping the button calls onAction directly.
 */
package app.charger.setup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import app.kraken.charging.StringIds
import app.kraken.charging.StyleIds
import app.ixralor.ButtonScreen
import app.ixralor.Illustration

@Composable
fun ChargerSuccess(
    onAction: () -> Unit
) {

    // The button is built as a separate composable lambda and invoked inside ButtonScreen's
    // content slot. Only size is set, so the button's default style and variant apply.
    val content: @Composable () -> Unit = {
        roundedRectangularButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(StringIds.stringFooterNote),
            size = ButtonSize.Large,
            onClick = onAction
        )
    }

    ButtonScreen(
        illustration = Illustration.AnimatedIllustration(
            res = StyleIds.styleDefault
        ),
        title = stringResource(StringIds.stringAbout),
        description = stringResource(StringIds.stringHeader),
        content = { content() }

    )


}
