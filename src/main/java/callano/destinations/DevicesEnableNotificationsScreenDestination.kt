/*
 * Registers a screen with two string path arguments that shows DevicesEnableNotificationsScreen,
 * carrying the values in a BillType. The template in route, the arguments list, both argsFrom
 * overloads and buildRoute must agree on the names accountNumber and propertyId and on their
 * order. Navigation parses the path into a BillType through argsFrom. Callers create paths through
 * invoke or buildRoute. Content unpacks the BillType and adds a DeviceControlCallbacks from the
 * destination's dependencies.
 */
package callano.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import android.os.Bundle
import app.device.control.DeviceControlCallbacks
import callano.DevicesEnableNotificationsScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DevicesEnableNotificationsScreenDestination : BaseRoute(),
    TypedDestinationSpec<BillType> {

    // ------------------------------------------------------------------------
    // PROPERTIES
    // ------------------------------------------------------------------------
    override val baseRoute: String = "callano/devices_enable_notifications_screen"

    /**
     * Two path segments follow the base route. For example,
     * callano/devices_enable_notifications_screen/A1/P9 maps A1 to accountNumber and P9 to
     * propertyId.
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
    override fun DestinationScope<BillType>.Content() {
        // -- Build the dependencies provided to this destination.
        val dependencies = buildDependencies()
        // -- Extract the destination's navigation arguments.
        val (accountNumber, propertyId) = navArgs
        // -- Construct the UI for this destination.
        DevicesEnableNotificationsScreen(accountNumber, propertyId, dependencies.require<DeviceControlCallbacks>(false))
    }

    // ------------------------------------------------------------------------
    // ARGUMENTS AND ROUTES
    // ------------------------------------------------------------------------
    override fun argsFrom(bundle: Bundle?): BillType {
        // A null bundle or a missing key both end in a RuntimeException, so the screen never opens
        // with an absent account number.
        val accountNumber = DestinationsStringNavType.safeGet(bundle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        // Checked second, so this error only shows once accountNumber is present.
        val propertyId = DestinationsStringNavType.safeGet(bundle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

        // Named arguments tie each value to its property. Content's positional destructuring
        // instead follows the component order declared by BillType.
        return BillType(accountNumber = accountNumber, propertyId = propertyId)
    }

    /**
     * Same checks and messages as the Bundle overload, reading from a SavedStateHandle. A change
     * to one overload needs the same change in the other.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): BillType {
        val accountNumber = DestinationsStringNavType.get(savedStateHandle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val propertyId = DestinationsStringNavType.get(savedStateHandle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

        return BillType(accountNumber = accountNumber, propertyId = propertyId)
    }

    /**
     * Makes the object callable with a BillType to get a Direction, delegating so the path format
     * lives in one place.
     */
    override fun invoke(navArgs: BillType): Direction =
        buildRoute(navArgs.accountNumber, navArgs.propertyId)

    /**
     * Produces base route, slash, account number, slash, property id, matching the route template
     * segment for segment.
     */
    fun buildRoute(accountNumber: String, propertyId: String): Direction = Direction(buildString {
        append(baseRoute)
        append('/')
        // Each value goes through the nav type that reads it back, so what argsFrom receives
        // equals what was passed in. For example, A1 and P9 give
        // callano/devices_enable_notifications_screen/A1/P9.
        append(DestinationsStringNavType.serializeValue("accountNumber", accountNumber))
        append('/')
        append(DestinationsStringNavType.serializeValue("propertyId", propertyId))
    })

    /**
     * Fixed text for logs and debugging, independent of the route.
     */
    override fun toString(): String = "DevicesEnableNotificationsScreenDestination"
}
