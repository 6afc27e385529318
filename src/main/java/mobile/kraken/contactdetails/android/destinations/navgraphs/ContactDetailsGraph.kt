/*
 * Defines a navigation graph for the Compose Destinations library that takes no arguments, with
 * ContactDetailsScreenDestination as both its start route and its only destination. As a
 * DirectionNavGraphSpec, the graph object itself serves as the direction for navigation.
 */
package mobile.kraken.contactdetails.android.destinations.navgraphs

import destinations2.ContactDetailsScreenDestination
import androidx.annotation.Keep
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object ContactDetailsGraph : BaseRoute(), DirectionNavGraphSpec {

    /**
     * The route is a fixed string because the graph has no arguments.
     */
    override val route = "contactdetails/contact_details"

    override val startRoute: TypedRoute<Unit> = ContactDetailsScreenDestination
    override val defaultTransitions: DestinationStyle.Animated? = null

    override fun toString() = "ContactDetailsGraph"

    /**
     * A getter, so each read builds a fresh one-item list.
     */
    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(ContactDetailsScreenDestination)

}
