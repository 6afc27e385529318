/*
 * Declares the onboarding start destination, whose one argument, propertyId, is an optional string
 * carried as a query parameter rather than a path segment. It is reachable in-app through
 * createPropertyRoute or invoke, and externally through a deep-link pattern that carries no
 * propertyId. Both argsFrom overloads read the value with DestinationsStringNavType and hand it on
 * without a null check. Content passes it, with a ChangeWifiNavigator from the scope's
 * dependencies, to OnboardingStartScreen.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation18.ChangeWifiNavigator
import app.onboarding.start.OnboardingStartScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object OBROVELOnboardingStartScreenDestination : BaseRoute(),
        TypedDestinationSpec<OBROVELOnboardingStartScreenDestinationNavArgs> {
    override val baseRoute = "flapjack/o_e_c_a_d_onboarding_start_screen"

    /**
     * The query form "?propertyId={propertyId}" lets the route match with or without the
     * parameter, unlike the path placeholders used by the other destinations here.
     */
    override val route = baseRoute + "?propertyId={propertyId}"

    // Screen content; the navigator is taken from the scope's dependencies
    @Composable
    override fun DestinationScope<OBROVELOnboardingStartScreenDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        OnboardingStartScreen(
            navigator = dependencies.require<ChangeWifiNavigator>(false),
            email = navArgs.propertyId
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("propertyId") {
                type = DestinationsStringNavType
                // Marked nullable so that a missing propertyId, as when arriving through the deep
                // link below, gives null instead of failing.
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "https://vendor.example/app/devices/setup-home-mini"
            }
        )

    fun createPropertyRoute(propertyId: String?): Direction =
        Direction("$baseRoute?propertyId=${DestinationsStringNavType.serializeValue("propertyId", propertyId)}")

    override fun toString(): String = "OBROVELOnboardingStartScreenDestination"

    override fun invoke(navArgs: OBROVELOnboardingStartScreenDestinationNavArgs): Direction =
        createPropertyRoute(propertyId = navArgs.propertyId)

    /**
     * There is no mandatory check here: a null from safeGet is kept as is, matching the nullable
     * propertyId in the nav args.
     */
    override fun argsFrom(bundle: Bundle?): OBROVELOnboardingStartScreenDestinationNavArgs =
        OBROVELOnboardingStartScreenDestinationNavArgs(
            propertyId = DestinationsStringNavType.safeGet(bundle, "propertyId")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): OBROVELOnboardingStartScreenDestinationNavArgs =
        OBROVELOnboardingStartScreenDestinationNavArgs(
            propertyId = DestinationsStringNavType.get(savedStateHandle, "propertyId")
        )
}
