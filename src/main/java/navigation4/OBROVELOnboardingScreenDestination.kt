package navigation4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.navigation13.AccountNavigator
import app.savedstate2.NavTypeHolder
import app.savedstate2.SerializedTypeHolder
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import lc.h_2
import onboarding.OHMSetupMode
import onboarding.OnboardingScreen
import qc.b_2
import rc.n_2
import utility.consumption.UtilityResource

object OBROVELOnboardingScreenDestination: rc.a_2(), n_2<OBROVELOnboardingScreenDestinationNavArgs> {
    private const val BASE_ROUTE = "o_e_c_a_d_onboarding_screen"
    override val baseRoute: String
        get() = BASE_ROUTE

    /**
     * All five are required path segments; their order must match buildRoute's segment order.
     */
    override val route: String
        get() = "$baseRoute/{setupMode}/{accountNumber}/{propertyId}/{chfDeviceId}/{fuelTypes}"

    /**
     * Each name here must match a route placeholder and the keys read in both argsFrom overloads.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("setupMode") {
                it.d(SerializedTypeHolder.instance)
            },
            navArgument("accountNumber") {
                // These three string arguments share the nav type that buildRoute encodes them
                // with.
                it.d(h_2.a())
            },
            navArgument("propertyId") {
                it.d(h_2.a())
            },
            navArgument("chfDeviceId") {
                it.d(h_2.a())
            },
            navArgument("fuelTypes") {
                it.d(NavTypeHolder.instance)
            }
        )

    @Composable
    override fun b_2<OBROVELOnboardingScreenDestinationNavArgs>.c() {
        // dependencies of the destination scope
        val dependencies = this.c()
        val navArgs = d()

        OnboardingScreen(
            accountNavigator = (dependencies as pc.c_2).f(AccountNavigator::class, false) as AccountNavigator,
            setupMode = navArgs.setupMode,
            accountNumber = navArgs.accountNumber,
            propertyId = navArgs.propertyId,
            chfDeviceId = navArgs.chfDeviceId,
            fuelTypes = navArgs.fuelTypes
        )
    }

    /**
     * For example, the result is
     * o_e_c_a_d_onboarding_screen/<mode>/<account>/<property>/<device>/<fuelTypes>. Each value
     * uses its argument's declared type. The strings also pass their argument name, so a changed
     * name must be changed in both places.
     */
    fun buildRoute(
        setupMode: OHMSetupMode,
        accountNumber: String,
        propertyId: String,
        chfDeviceId: String,
        fuelTypes: ArrayList<UtilityResource>,
    ) = rc.h_2.a(
        "$baseRoute/${SerializedTypeHolder.instance.m(setupMode)}/${h_2.a().s("accountNumber", accountNumber)}/${h_2.a().s("propertyId", propertyId)}/${h_2.a().s("chfDeviceId", chfDeviceId)}/${NavTypeHolder.instance.m(fuelTypes)}"
    )

    override fun toString(): String {
        return "OBROVELOnboardingScreenDestination"
    }

    /**
     * Forwards every field to buildRoute, so invoke and argsFrom round-trip.
     */
    override fun invoke(navArgs: OBROVELOnboardingScreenDestinationNavArgs): rc.e_2 {
        return buildRoute(
            setupMode = navArgs.setupMode,
            accountNumber = navArgs.accountNumber,
            propertyId = navArgs.propertyId,
            chfDeviceId = navArgs.chfDeviceId,
            fuelTypes = navArgs.fuelTypes
        )
    }

    /**
     * Any missing argument throws a RuntimeException naming it; none has a default.
     */
    override fun argsFrom(bundle: Bundle?): OBROVELOnboardingScreenDestinationNavArgs {
        return OBROVELOnboardingScreenDestinationNavArgs(
            setupMode = SerializedTypeHolder.instance.l(bundle, "setupMode") ?: throw RuntimeException("'setupMode' argument is mandatory, but was not present!"),
            accountNumber = h_2.a().l(bundle, "accountNumber") ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
            propertyId = h_2.a().l(bundle, "propertyId") ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!"),
            chfDeviceId = h_2.a().l(bundle, "chfDeviceId") ?: throw RuntimeException("'chfDeviceId' argument is mandatory, but was not present!"),
            fuelTypes = NavTypeHolder.instance.l(bundle, "fuelTypes") ?: throw RuntimeException("'fuelTypes' argument is mandatory, but was not present!")
        )
    }

    /**
     * Uses the same keys and types as the Bundle overload; keep the two in step.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): OBROVELOnboardingScreenDestinationNavArgs {
        return OBROVELOnboardingScreenDestinationNavArgs(
            setupMode = SerializedTypeHolder.instance.k(savedStateHandle, "setupMode") ?: throw RuntimeException("'setupMode' argument is mandatory, but was not present!"),
            accountNumber = h_2.a().k(savedStateHandle, "accountNumber") ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
            propertyId = h_2.a().k(savedStateHandle, "propertyId") ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!"),
            chfDeviceId = h_2.a().k(savedStateHandle, "chfDeviceId") ?: throw RuntimeException("'chfDeviceId' argument is mandatory, but was not present!"),
            fuelTypes = NavTypeHolder.instance.k(savedStateHandle, "fuelTypes") ?: throw RuntimeException("'fuelTypes' argument is mandatory, but was not present!")
        )
    }
}
