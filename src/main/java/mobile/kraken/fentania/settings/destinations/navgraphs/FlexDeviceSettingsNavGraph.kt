package mobile.kraken.fentania.settings.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import flexsettings.ChildViewState
import flexsettings.PaymentMethod
import rc.a_2
import rc.b_2
import rc.e_2
import rc.h_2
import rc.n_2
import rc.o_2

@Keep
public data object FlexDeviceSettingsNavGraph : a_2(), o_2<ChildViewState, ChildViewState> {
    /**
     * This is read through a getter, so it always follows whatever startRoute declares.
     */
    override val arguments get() = startRoute.arguments
    override val baseRoute: String = "smartflexsettings/flex_device_settings"
    override val defaultTransitions: b_2.a_2? = null
    override val destinations get() = listOf<n_2<*>>(PaymentMethod)
    /**
     * This must stay declared before route, which reads it during initialization.
     */
    override val startRoute: n_2<ChildViewState> = PaymentMethod

    // The graph's route is its own base route followed by the start destination's argument part
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override fun invoke(navArgs: ChildViewState): e_2 =
        h_2.a(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * Decoding is left to the start destination, because the graph route carries that
     * destination's argument part.
     */
    override fun argsFrom(bundle: Bundle?): ChildViewState = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): ChildViewState = startRoute.argsFrom(savedStateHandle)
}
