package mobile.kraken.contactdetails.android.destinations.navgraphs

import destinations2.ContactDetailsScreenDestination
import androidx.annotation.Keep
import rc.b_2
import rc.n_2
import rc.q_2
import rc.i_2
import rc.a_2

@Keep
object ContactDetailsGraph : a_2(), i_2 {

    override val route = "contactdetails/contact_details"

    override val startRoute: q_2<Unit> = ContactDetailsScreenDestination
    override val defaultTransitions: b_2.a_2? = null

    override fun toString() = "ContactDetailsGraph"

    /**
     * Holds only the start destination; the getter builds a new list on each access.
     */
    override val destinations: List<n_2<*>> get() = listOf(ContactDetailsScreenDestination)

}
