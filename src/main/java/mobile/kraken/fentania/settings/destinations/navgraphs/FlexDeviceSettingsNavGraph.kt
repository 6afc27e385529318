/*
 * Declares a navigation graph typed by ChildViewState with PaymentMethod as both its only
 * destination and its start. Arguments, their parsing from a Bundle or SavedStateHandle, and the
 * concrete route all come from PaymentMethod. The graph and that destination therefore share a
 * single argument format.
 */
package mobile.kraken.fentania.settings.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import flexsettings.FlexDeviceSettingsScreenDestinationNavArgs as ChildViewState
import flexsettings.FlexDeviceSettingsScreenDestination as PaymentMethod
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
public data object FlexDeviceSettingsNavGraph : BaseRoute(), TypedNavGraphSpec<ChildViewState, ChildViewState> {
    override val arguments get() = startRoute.arguments
    override val baseRoute: String = "smartflexsettings/flex_device_settings"
    override val defaultTransitions: DestinationStyle.Animated? = null
    override val destinations get() = listOf<TypedDestinationSpec<*>>(PaymentMethod)
    override val startRoute: TypedDestinationSpec<ChildViewState> = PaymentMethod

    // The graph's route is its own base route followed by the start destination's argument part
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Reuses PaymentMethod's route for navArgs and replaces only its base-route prefix with this
     * graph's. removePrefix leaves a string unchanged when the prefix is absent, so the route must
     * start with PaymentMethod's baseRoute for the swap to happen.
     */
    override fun invoke(navArgs: ChildViewState): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): ChildViewState = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): ChildViewState = startRoute.argsFrom(savedStateHandle)
}
