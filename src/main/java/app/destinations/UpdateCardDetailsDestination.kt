/*
 * Registers the card details update screen as a destination with no arguments, drawing
 * UpdateCardDetails with the AccountNavigator taken from the host's dependencies.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.carddetails.UpdateCardDetails
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The screen that updates the card a customer pays with; it takes no arguments.
 */
object UpdateCardDetailsDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "flapjack/update_card_details"

    /**
     * There are no placeholders, so navigating here needs nothing but this fixed string.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val composedIn = buildDependencies()
        val accountNavigator = composedIn.require<AccountNavigator>(false)
        UpdateCardDetails(accountNavigator)
    }

    override fun toString(): String = "UpdateCardDetailsDestination"
}
