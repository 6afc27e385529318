/*
 * Registers the switchboard screen as a navigation destination that takes no arguments; its
 * Content resolves dependencies from the destination scope and hands them to
 * SwitchboardScreenHost.
 */
package switchboard.destination

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import screen.SwitchboardScreenHost
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object SwitchBoardScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute = "switchboard/switch_board_screen"

    /**
     * With no navigation arguments, the route is just the base route string.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Screen dependencies are resolved from the destination scope
        val dependencies = buildDependencies()
        // Each require() looks up a dependency by the parameter's expected type and throws if none
        // was provided.
        SwitchboardScreenHost.show(
            accountNavigator = dependencies.require(),
            switchboardSlot = dependencies.require()
        )
    }

    /**
     * Returns a fixed readable name in place of the default object identity string.
     */
    override fun toString(): String = "SwitchBoardScreenDestination"
}
