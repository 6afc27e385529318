/*
 * Registers a navigation destination without arguments that shows LantaRelScreen, taking its
 * navigator and toggle slot from the dependencies container built for the destination.
 */
package app.details.destinations

import androidx.compose.runtime.Composable
import app.comms.preferences.LantaRelScreen
import app.navigation4.ExtendedAppNavigator
import comms.preference.ui.PreferenceToggleSlot
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object LantaRelScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute = "details/comms_preferences_screen"
    override val route = baseRoute

    @Suppress("Unchecked_cast")
    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Both dependencies are looked up by type in this container, so they must have been
        // provided there before this screen is navigated to.
        val dependencies = buildDependencies()
        LantaRelScreen(
            navigator = dependencies.require<ExtendedAppNavigator>(false) as ExtendedAppNavigator,
            lantaRelSlotUi = dependencies.require<PreferenceToggleSlot>(false) as PreferenceToggleSlot
        )
    }

    override fun toString(): String = "LantaRelScreenDestination"
}
