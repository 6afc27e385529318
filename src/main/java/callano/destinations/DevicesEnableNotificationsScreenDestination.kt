package callano.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import android.os.Bundle
import app.device.control.DeviceControlCallbacks
import callano.DevicesEnableNotificationsScreen
import lc.h_2
import pc.c_2
import qc.b_2
import rc.a_2
import rc.e_2
import rc.n_2

object DevicesEnableNotificationsScreenDestination : a_2(),
    n_2<BillType> {

    // ------------------------------------------------------------------------
    // PROPERTIES
    // ------------------------------------------------------------------------
    override val baseRoute: String = "callano/devices_enable_notifications_screen"

    /**
     * The placeholder names must equal the keys in arguments, argsFrom and buildRoute. Renaming
     * one alone breaks navigation to this screen.
     */
    override val route: String = "$baseRoute/{accountNumber}/{propertyId}"

    // Both arguments share the same navigation type.
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            androidx.navigation.navArgument("accountNumber") { d(h_2.a()) },
            androidx.navigation.navArgument("propertyId") { d(h_2.a()) }
        )

    // ------------------------------------------------------------------------
    // CONTENT
    // ------------------------------------------------------------------------
    @Composable
    override fun b_2<BillType>.c() {
        // -- Build the dependencies provided to this destination.
        val dependencies = this.c()
        // -- Extract the destination's navigation arguments.
        val (accountNumber, propertyId) = this.d()
        // -- Construct the UI for this destination.
        DevicesEnableNotificationsScreen(accountNumber, propertyId, (dependencies as c_2).f(DeviceControlCallbacks::class, false) as DeviceControlCallbacks)
    }

    // ------------------------------------------------------------------------
    // ARGUMENTS AND ROUTES
    // ------------------------------------------------------------------------
    override fun argsFrom(bundle: Bundle?): BillType {
        // A null bundle or an absent key throws here. BillType is only created with both values
        // present.
        val accountNumber = h_2.a().l(bundle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val propertyId = h_2.a().l(bundle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

        return BillType(accountNumber = accountNumber, propertyId = propertyId)
    }

    /**
     * This uses the same keys and messages as the Bundle overload, so restoring from saved state
     * fails exactly when the Bundle path would.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): BillType {
        val accountNumber = h_2.a().k(savedStateHandle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val propertyId = h_2.a().k(savedStateHandle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

        return BillType(accountNumber = accountNumber, propertyId = propertyId)
    }

    /**
     * Fields go in the same order argsFrom reads them.
     */
    override fun invoke(navArgs: BillType): e_2 =
        buildRoute(navArgs.accountNumber, navArgs.propertyId)

    /**
     * Segments follow the route template: account number, then property id. A different order
     * would still parse, but with the two values exchanged.
     */
    fun buildRoute(accountNumber: String, propertyId: String): e_2 = rc.h_2.a(buildString {
        append(baseRoute)
        append('/')
        append(h_2.a().s("accountNumber", accountNumber))
        append('/')
        append(h_2.a().s("propertyId", propertyId))
    })

    override fun toString(): String = "DevicesEnableNotificationsScreenDestination"
}
