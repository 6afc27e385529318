package screen

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import app.switchboard.SwitchboardSlot

/**
 * Hosts the post-login switchboard: shows the screen the app's switchboard slot provides.
 */
object SwitchboardScreenHost {
    @Composable
    fun show(
        accountNavigator: AccountNavigator,
        switchboardSlot: SwitchboardSlot,
    ) {
        switchboardSlot.SwitchboardScreen(accountNavigator)
    }
}
