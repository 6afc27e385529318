/*
 * Defines a navigation destination whose route equals its fixed base route and whose content shows
 * the list screen.
 */
package navigation

import androidx.compose.runtime.Composable
import app.navigation2.BrisaTecListScreen
import app.navigation13.AccountNavigator
import dependencies.DependencyContainer
import destinations.Destination
import destinations.DestinationContent
import scope.ContentScope

object BrisaTecListDestination : Destination(), DestinationContent {
    override val baseRoute = "agreement/product_agreement_list_screen"

    override val route = baseRoute

    @Composable
    override fun ContentScope<Unit>.Content() {
        // Fetches the AccountNavigator from the dependency container; either cast throws if the
        // stored objects have a different type.
        val agreementNav = (dependencies() as DependencyContainer).get(
            AccountNavigator::class,
            false,
        ) as AccountNavigator
        BrisaTecListScreen(agreementNav)
    }

    /**
     * Gives the destination a readable name in logs and debugging.
     */
    override fun toString(): String = "BrisaTecListScreenDestination"
}
