/*
 * Registers the contact details screen as a navigation destination with no arguments.
 */
package destinations2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import app.contactdetails.ContactDetailsScreen
import app.navigation13.AccountNavigator

object ContactDetailsScreenDestination : BaseRoute(),
	DirectionDestinationSpec {
@Composable
override fun DestinationScope<Unit>.Content() {
	// Require throws when no AccountNavigator is among the built dependencies, so the screen is
	// never composed without one.
	buildDependencies()
		.require<AccountNavigator>()
		.let { ContactDetailsScreen(it) }
	}

override val baseRoute: String = "contactdetails/contact_details_screen"
/**
 * The route equals the base route because no arguments are appended.
 */
override val route: String = baseRoute

override fun toString(): String = "ContactDetailsScreenDestination"
}
