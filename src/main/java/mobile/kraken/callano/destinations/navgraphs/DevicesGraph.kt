package mobile.kraken.callano.destinations.navgraphs

import androidx.annotation.Keep
import callano.destinations.DevicesEnableNotificationsScreenDestination
import callano.destinations.DevicesScreenDestination
import devicesdestinations.PaymentMethodScreenDestination
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
public object DevicesGraph : rc.a_2(), i_2 {
    override val route: String = "callano/devices"

    override val startRoute: q_2<Unit> = DevicesScreenDestination

    override val destinations: List<n_2<*>>
        get() = listOf(
	        PaymentMethodScreenDestination,
	        DevicesEnableNotificationsScreenDestination,
	        DevicesScreenDestination
	)

    override val defaultTransitions: b_2.a_2? = null

    /**
     * A fixed name instead of the default class name with hash code.
     */
    override fun toString(): String = "DevicesGraph"
}
