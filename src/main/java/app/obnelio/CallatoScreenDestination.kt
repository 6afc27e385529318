/*
 * Registers the Callato screen as a navigation destination whose route is its base route, and
 * renders it with an AccountNavigator taken from the host scope.
 */
package app.obnelio

import androidx.compose.runtime.Composable
import app.destinations.BaseDestination
import app.destinations.Destination
import app.destinations.scope.LocalHostWithExceptionHandler
import app.navigation13.AccountNavigator
import care.ui.CallatoScreen

data object CallatoScreenDestination : BaseDestination(), Destination {

    override val baseRoute: String = "callato/callato_screen"

    override val route: String = baseRoute

    @Composable
    override fun LocalHostWithExceptionHandler<Unit>.Content() {
        CallatoScreen(
            navigator = current.require(AccountNavigator::class, false),
        )
    }
}
