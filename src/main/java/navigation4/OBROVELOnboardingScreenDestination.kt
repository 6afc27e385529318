/*
 * Navigation destination for the onboarding screen, with five path arguments: a setup mode, three
 * strings and a list of utility resources. buildRoute encodes each value in the order of the route
 * pattern, and invoke rebuilds a route from a NavArgs object. argsFrom decodes the same keys from
 * a Bundle or a SavedStateHandle, and Content passes them with an AccountNavigator to
 * OBROVELOnboardingScreen. Each argument uses one serializer across arguments, buildRoute and
 * argsFrom, so changing a type in one place means changing it in all three.
 */
package navigation4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.navigation13.AccountNavigator
import app.savedstate2.NavTypeHolder
import app.savedstate2.SerializedTypeHolder
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import onboarding.OHMSetupMode
import onboarding.OBROVELOnboardingScreen
import utility.consumption.UtilityResource

object OBROVELOnboardingScreenDestination: BaseRoute(), TypedDestinationSpec<OBROVELOnboardingScreenDestinationNavArgs> {
    private const val BASE_ROUTE = "o_e_c_a_d_onboarding_screen"
    override val baseRoute: String
        get() = BASE_ROUTE

    /**
     * Segment order here fixes the order in which buildRoute must write the values. The
     * placeholder names must equal the keys in arguments and argsFrom, so reordering or renaming
     * on one side alone misplaces or loses values.
     */
    override val route: String
        get() = "$baseRoute/{setupMode}/{accountNumber}/{propertyId}/{chfDeviceId}/{fuelTypes}"

    /**
     * setupMode and fuelTypes use the custom holder types because they are an OHMSetupMode and an
     * ArrayList, not plain strings; the three ids use the library's string type.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("setupMode") {
                type = SerializedTypeHolder.instance
            },
            navArgument("accountNumber") {
                type = DestinationsStringNavType
            },
            navArgument("propertyId") {
                type = DestinationsStringNavType
            },
            navArgument("chfDeviceId") {
                type = DestinationsStringNavType
            },
            navArgument("fuelTypes") {
                type = NavTypeHolder.instance
            }
        )

    @Composable
    override fun DestinationScope<OBROVELOnboardingScreenDestinationNavArgs>.Content() {
        // dependencies of the destination scope
        val dependencies = buildDependencies()
        val navArgs = this.navArgs

        // The navigator comes from the destination's dependencies, while every other parameter
        // comes straight from the decoded navArgs.
        OBROVELOnboardingScreen(
            navigator = dependencies.require<AccountNavigator>(false) as AccountNavigator,
            setupMode = navArgs.setupMode,
            accountNumber = navArgs.accountNumber,
            propertyId = navArgs.propertyId,
            chfDeviceId = navArgs.chfDeviceId,
            fuelTypes = navArgs.fuelTypes
        )
    }

    /**
     * Each value is serialized before it goes into its segment. For example, ids A1, P2 and D3,
     * which the string type leaves as they are, give
     * o_e_c_a_d_onboarding_screen/<mode>/A1/P2/D3/<fuel list>. An empty fuelTypes list still fills
     * the last segment with whatever serializeValue returns.
     */
    fun buildRoute(
        setupMode: OHMSetupMode,
        accountNumber: String,
        propertyId: String,
        chfDeviceId: String,
        fuelTypes: ArrayList<UtilityResource>,
    ) = Direction(
        "$baseRoute/${SerializedTypeHolder.instance.serializeValue(setupMode)}/${DestinationsStringNavType.serializeValue("accountNumber", accountNumber)}/${DestinationsStringNavType.serializeValue("propertyId", propertyId)}/${DestinationsStringNavType.serializeValue("chfDeviceId", chfDeviceId)}/${NavTypeHolder.instance.serializeValue(fuelTypes)}"
    )

    override fun toString(): String {
        return "OBROVELOnboardingScreenDestination"
    }

    /**
     * Passes each field by name to buildRoute, so navigating with a NavArgs object builds the same
     * route as calling buildRoute directly.
     */
    override fun invoke(navArgs: OBROVELOnboardingScreenDestinationNavArgs): Direction {
        return buildRoute(
            setupMode = navArgs.setupMode,
            accountNumber = navArgs.accountNumber,
            propertyId = navArgs.propertyId,
            chfDeviceId = navArgs.chfDeviceId,
            fuelTypes = navArgs.fuelTypes
        )
    }

    /**
     * Takes a nullable bundle and reads each argument in turn. The first null result throws a
     * RuntimeException naming that key, so no partly filled NavArgs is ever built.
     */
    override fun argsFrom(bundle: Bundle?): OBROVELOnboardingScreenDestinationNavArgs {
        return OBROVELOnboardingScreenDestinationNavArgs(
            setupMode = SerializedTypeHolder.instance.safeGet(bundle, "setupMode") ?: throw RuntimeException("'setupMode' argument is mandatory, but was not present!"),
            accountNumber = DestinationsStringNavType.safeGet(bundle, "accountNumber") ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
            propertyId = DestinationsStringNavType.safeGet(bundle, "propertyId") ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!"),
            chfDeviceId = DestinationsStringNavType.safeGet(bundle, "chfDeviceId") ?: throw RuntimeException("'chfDeviceId' argument is mandatory, but was not present!"),
            fuelTypes = NavTypeHolder.instance.safeGet(bundle, "fuelTypes") ?: throw RuntimeException("'fuelTypes' argument is mandatory, but was not present!")
        )
    }

    /**
     * Mirrors the Bundle version key for key but reads from the SavedStateHandle; keep the two in
     * step when adding an argument.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): OBROVELOnboardingScreenDestinationNavArgs {
        return OBROVELOnboardingScreenDestinationNavArgs(
            setupMode = SerializedTypeHolder.instance.get(savedStateHandle, "setupMode") ?: throw RuntimeException("'setupMode' argument is mandatory, but was not present!"),
            accountNumber = DestinationsStringNavType.get(savedStateHandle, "accountNumber") ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
            propertyId = DestinationsStringNavType.get(savedStateHandle, "propertyId") ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!"),
            chfDeviceId = DestinationsStringNavType.get(savedStateHandle, "chfDeviceId") ?: throw RuntimeException("'chfDeviceId' argument is mandatory, but was not present!"),
            fuelTypes = NavTypeHolder.instance.get(savedStateHandle, "fuelTypes") ?: throw RuntimeException("'fuelTypes' argument is mandatory, but was not present!")
        )
    }
}
