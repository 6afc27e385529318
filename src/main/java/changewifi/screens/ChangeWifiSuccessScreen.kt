/*
 * Shows a success screen with a title, body text, a static illustration, a close icon and a
 * full-width large button. A view model created for the success analytics screen records the
 * visit. Its state is never read.
 */
package changewifi.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsScreenViewModel
import app.navigation13.AccountNavigator
import app.ixralor.ButtonScreen
import app.ixralor.Illustration.StaticIllustration
import coral.ui.closeButton
import app.mvi.composeViewModel
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.buttons.ButtonScreenButton
import app.ui.actionrow.ButtonSize

@Composable
fun ChangeWifiSuccessScreen(navigator: AccountNavigator) {
    // Only created for screen analytics; its state and actions are not used.
    composeViewModel { factory: AnalyticsScreenViewModel.Factory ->
        factory.create(Screen.OHMChangeWifiSuccess)
    }

    // Title, body and button label come from string resources, so they follow the device locale.
    ButtonScreen(
        title = stringResource(StringRes.changeWifiSuccessTitle),
        subtitle = stringResource(StringRes.changeWifiSuccessBody),
        illustration = StaticIllustration(DrawableRes.changeWifiSuccessIllustration),
        topIcon = {
            closeButton {
                // This matches the bottom button's onClick, so both exits leave the screen through
                // the same goUp call.
                navigator.goUp()
            }
        },
        bottomButton = {
            ButtonScreenButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(StringRes.successButtonLabel),
                size = ButtonSize.Large,
                onClick = navigator::goUp,
            )
        }
    )
}
