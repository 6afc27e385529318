package app.switchboard

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator

/**
 * Slot through which the switchboard screen is provided; [NotProvided] renders nothing.
 */
interface SwitchboardSlotUi {
    @Composable
    fun SwitchboardScreen(navigator: AccountNavigator)

    companion object {
        // Single shared instance that ignores the navigator, for use wherever a slot is required.
        val NotProvided = object : SwitchboardSlotUi {
            @Composable
            override fun SwitchboardScreen(navigator: AccountNavigator) {
            }
        }
    }
}
