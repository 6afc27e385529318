/*
 * Registers a screen that takes two string path arguments and shows DeviceOnboarding. The route
 * template, the argument list and the keys read in argsFrom and written in buildRoute all use the
 * names accountNumber and propertyId, so renaming one without the others breaks parsing. argsFrom
 * turns a Bundle or SavedStateHandle into a ChildViewState, and invoke and buildRoute go the other
 * way, from values to a concrete path. Content destructures that state and passes it, with a
 * DeviceControlCallbacks taken from the destination's dependencies, to the composable.
 */
package callano.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import android.os.Bundle
import app.device.control.DeviceControlCallbacks
import callano.DeviceOnboarding
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DeviceOnboardingDestination : BaseRoute(),
    TypedDestinationSpec<ChildViewState> {

    // ------------------------------------------------------------------------
    // PROPERTIES
    // ------------------------------------------------------------------------
    override val baseRoute: String = "callano/device_onboarding"

    /**
     * The placeholders are filled from path segments. For example, callano/device_onboarding/A1/P9
     * yields accountNumber A1 and propertyId P9.
     */
    override val route: String = "$baseRoute/{accountNumber}/{propertyId}"

    // Both arguments share the same navigation type.
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            androidx.navigation.navArgument("accountNumber") { type = DestinationsStringNavType },
            androidx.navigation.navArgument("propertyId") { type = DestinationsStringNavType }
        )

    // ------------------------------------------------------------------------
    // CONTENT
    // ------------------------------------------------------------------------
    @Composable
    override fun DestinationScope<ChildViewState>.Content() {
        // -- Build the dependencies provided to this destination.
        val dependencies = buildDependencies()
        // -- Extract the destination's navigation arguments.
        val (accountNumber, propertyId) = navArgs
        // -- Construct the UI for this destination.
        DeviceOnboarding(accountNumber, propertyId, dependencies.require<DeviceControlCallbacks>(false))
    }

    // ------------------------------------------------------------------------
    // ARGUMENTS AND ROUTES
    // ------------------------------------------------------------------------
    override fun argsFrom(bundle: Bundle?): ChildViewState {
        // safeGet takes a nullable Bundle. Any missing argument throws here instead of falling
        // back to a default, so navigating to the bare base route fails.
        val accountNumber = DestinationsStringNavType.safeGet(bundle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        // Checked after accountNumber, so when both arguments are absent the error names
        // accountNumber.
        val propertyId = DestinationsStringNavType.safeGet(bundle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

        // Named arguments bind each value to its property whatever the constructor order.
        // Content's destructuring, by contrast, depends on that type's component order.
        return ChildViewState(accountNumber = accountNumber, propertyId = propertyId)
    }

    /**
     * Mirrors the Bundle overload but reads a SavedStateHandle. Keep both in step so either source
     * gives the same ChildViewState.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ChildViewState {
        val accountNumber = DestinationsStringNavType.get(savedStateHandle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val propertyId = DestinationsStringNavType.get(savedStateHandle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

        return ChildViewState(accountNumber = accountNumber, propertyId = propertyId)
    }

    /**
     * Lets callers write DeviceOnboardingDestination(state) to get a Direction. The path itself is
     * built only in buildRoute.
     */
    override fun invoke(navArgs: ChildViewState): Direction =
        buildRoute(navArgs.accountNumber, navArgs.propertyId)

    /**
     * Appends the values in the same order as the route template. Swapping the two appends would
     * silently swap the arguments on arrival.
     */
    fun buildRoute(accountNumber: String, propertyId: String): Direction = Direction(buildString {
        append(baseRoute)
        append('/')
        // Serialized by the same nav type that parses it back, so the text round-trips through the
        // path. For example, A1 and P9 give callano/device_onboarding/A1/P9.
        append(DestinationsStringNavType.serializeValue("accountNumber", accountNumber))
        append('/')
        append(DestinationsStringNavType.serializeValue("propertyId", propertyId))
    })

    /**
     * A fixed name, so logs show the destination instead of the default object text.
     */
    override fun toString(): String = "DeviceOnboardingDestination"
}
