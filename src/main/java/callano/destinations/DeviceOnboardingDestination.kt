package callano.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import android.os.Bundle
import app.device.control.DeviceControlCallbacks
import callano.DeviceOnboarding
import lc.h_2
import pc.c_2
import qc.b_2
import rc.a_2
import rc.e_2
import rc.n_2

object DeviceOnboardingDestination : a_2(),
    n_2<ChildViewState> {

    // ------------------------------------------------------------------------
    // PROPERTIES
    // ------------------------------------------------------------------------
    override val baseRoute: String = "callano/device_onboarding"

    /**
     * The placeholder names must match the keys declared in arguments and read in argsFrom.
     * buildRoute fills them in this same order.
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
    override fun b_2<ChildViewState>.c() {
        // -- Build the dependencies provided to this destination.
        val dependencies = this.c()
        // -- Extract the destination's navigation arguments.
        val (accountNumber, propertyId) = this.d()
        // -- Construct the UI for this destination.
        DeviceOnboarding(accountNumber, propertyId, (dependencies as c_2).f(DeviceControlCallbacks::class, false) as DeviceControlCallbacks)
    }

    // ------------------------------------------------------------------------
    // ARGUMENTS AND ROUTES
    // ------------------------------------------------------------------------
    override fun argsFrom(bundle: Bundle?): ChildViewState {
        // A null bundle or a missing key throws here. No partial ChildViewState is ever built.
        val accountNumber = h_2.a().l(bundle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val propertyId = h_2.a().l(bundle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

        return ChildViewState(accountNumber = accountNumber, propertyId = propertyId)
    }

    /**
     * This mirrors the Bundle overload with the same keys and messages, so both restore paths
     * accept and reject the same input.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ChildViewState {
        val accountNumber = h_2.a().k(savedStateHandle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val propertyId = h_2.a().k(savedStateHandle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

        return ChildViewState(accountNumber = accountNumber, propertyId = propertyId)
    }

    /**
     * This passes the fields in the order argsFrom reads them back.
     */
    override fun invoke(navArgs: ChildViewState): e_2 =
        buildRoute(navArgs.accountNumber, navArgs.propertyId)

    /**
     * The segment order must match route, with the account number first and the property id
     * second. Swapping them would hand each value to the other argument without any error.
     */
    fun buildRoute(accountNumber: String, propertyId: String): e_2 = rc.h_2.a(buildString {
        append(baseRoute)
        append('/')
        append(h_2.a().s("accountNumber", accountNumber))
        append('/')
        append(h_2.a().s("propertyId", propertyId))
    })

    override fun toString(): String = "DeviceOnboardingDestination"
}
