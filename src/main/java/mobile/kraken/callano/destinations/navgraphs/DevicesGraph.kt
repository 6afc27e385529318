/*
 * Declares the devices navigation graph as a singleton that the Compose Destinations host reads.
 * It takes no arguments, so its route string alone identifies it, navigation into it opens
 * DevicesScreenDestination, and the listed destinations are the screens it contains.
 */
package mobile.kraken.callano.destinations.navgraphs

import androidx.annotation.Keep
import callano.destinations.DevicesEnableNotificationsScreenDestination
import callano.destinations.DevicesScreenDestination
import callano.destinations.DeviceOnboardingDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

/**
 * Keeps code shrinking from removing or renaming this object.
 */
@Keep
public object DevicesGraph : BaseRoute(), DirectionNavGraphSpec {
    override val route: String = "callano/devices"

    override val startRoute: TypedRoute<Unit> = DevicesScreenDestination

    /**
     * A fresh list is built on each read, and it includes the start destination, since a graph's
     * start must be one of its own destinations.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
	        DeviceOnboardingDestination,
	        DevicesEnableNotificationsScreenDestination,
	        DevicesScreenDestination
	)

    /**
     * Null leaves screen transitions to the navigation host's default.
     */
    override val defaultTransitions: DestinationStyle.Animated? = null

    override fun toString(): String = "DevicesGraph"
}
