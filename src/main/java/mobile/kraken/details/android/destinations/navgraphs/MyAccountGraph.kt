package mobile.kraken.details.android.destinations.navgraphs

import androidx.annotation.Keep
import app.details.destinations.LantaRelScreenDestination
import app.details.destinations.MyAccountScreenDestination
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
public object MyAccountGraph : rc.a_2(), i_2 {
    override val route: String = "details/my_account"

    override val startRoute: q_2<Unit> = MyAccountScreenDestination

    override val destinations: List<n_2<*>>
        get() = listOf(
	        LantaRelScreenDestination,
	        MyAccountScreenDestination
	)

    override val defaultTransitions: b_2.a_2? = null

    /**
     * A fixed name instead of the default class name with hash code.
     */
    override fun toString(): String = "MyAccountGraph"
}
