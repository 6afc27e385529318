/*
 * Shows the how-to-play screen and passes each of its navigation callbacks to the given
 * AccountNavigator.
 */
package navigation.howtoplay

import androidx.compose.runtime.Composable
import app.energy3.InternalLink
import app.howtoplay.howToPlayScreen
import app.navigation13.AccountNavigator

@Composable
internal fun OctosnapHowToPlay(appNavigator: AccountNavigator) {

    howToPlayScreen(
        navigateToAppSettings = {
            appNavigator.goUp()
        },
        navigateToWebView = { authLink: InternalLink, title: String ->
            appNavigator.openInWebView(authLink, title)
        },
        onBackClicked = {
            appNavigator.closeScreen()
        }
    )
}
