package mobile.kraken.profile.android.navgraphs

import androidx.annotation.Keep
import app.profile.ProfileScreenDestination
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
object ProfileGraph : a_2(), i_2 {
    override val startRoute: q_2<Unit> = ProfileScreenDestination

    /**
     * The route is fixed with no argument part, as startRoute is q_2<Unit>.
     */
    override val route = "profile/profile"

    override val destinations: List<n_2<*>>
        get() = listOf(ProfileScreenDestination)

    override val defaultTransitions: b_2.a_2? = null
    
    override fun toString(): String = "ProfileGraph"
}
