package energy.octopus.prirelin.fentania.settings.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.FlexDeviceSettingsNavArgs
import unnamed.FlexDeviceSettingsScreenDestination
import unnamed.d2k
import unnamed.dnv
import unnamed.h69
import unnamed.l69
import unnamed.stx
import unnamed.ttx
import unnamed.uq8
import unnamed.w52

/**
 * Declared fields depend on one another, so keep their order: object properties initialise top to
 * bottom.
 */
object FlexDeviceSettingsNavGraph : w52(), ttx<FlexDeviceSettingsNavArgs, FlexDeviceSettingsNavArgs> {
    override val defaultTransitions: uq8.a? = null
    override val startRoute: stx<FlexDeviceSettingsNavArgs> = FlexDeviceSettingsScreenDestination
    override val baseRoute: String = "flex_device_settings"
    /**
     * Must stay below startRoute and baseRoute, because this line reads both and would see them
     * unset if moved up.
     */
    override val route: String = baseRoute + dnv.K0(startRoute.route, startRoute.baseRoute)
    override val destinations: List<stx<*>>
        get() = listOf(FlexDeviceSettingsScreenDestination)
    override val arguments: List<d2k>
        get() = startRoute.arguments

    override fun argsFrom(savedStateHandle: SavedStateHandle): FlexDeviceSettingsNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun argsFrom(bundle: Bundle?): FlexDeviceSettingsNavArgs = startRoute.argsFrom(bundle)

    /**
     * Built the same way as route, but from the start destination called with navArgs.
     */
    override operator fun invoke(navArgs: FlexDeviceSettingsNavArgs): h69 = l69.a(
        baseRoute + dnv.K0(startRoute.invoke(navArgs).route, startRoute.baseRoute)
    )

    override fun toString(): String = "FlexDeviceSettingsNavGraph"
}
