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

object OBROVELOnboardingStartScreenDestination : rc.a_2(),
        rc.n_2<OBROVELOnboardingStartScreenDestinationNavArgs> {
    override val baseRoute = "flapjack/o_e_c_a_d_onboarding_start_screen"

    /**
     * A query parameter rather than a path segment, so the route still matches when propertyId is
     * left out.
     */
    override val route = baseRoute + "?propertyId={propertyId}"

    // Screen content; the navigator is taken from the scope's dependencies
    @Composable
    override fun qc.b_2<OBROVELOnboardingStartScreenDestinationNavArgs>.c() {
        val dependencies = this.c()
        OnboardingStartScreen(
            changeWifiNavigator = (dependencies as pc.c_2<*>).f(ChangeWifiNavigator::class, false),
            propertyId = d().propertyId
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("propertyId") {
                type = lc.h_2.a()
                // Allows propertyId to be null, which is why argsFrom here never throws, unlike
                // the other destinations.
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                // The link carries no propertyId, so a screen opened from it gets null.
                uriPattern = "https://vendor.example/app/devices/setup-home-mini"
            }
        )

    /**
     * propertyId may be null; it is still written into the query under the same name the argument
     * declares.
     */
    fun createPropertyRoute(propertyId: String?): rc.e_2 =
        rc.h_2.a("$baseRoute?propertyId=${lc.h_2.a().s("propertyId", propertyId)}")

    override fun toString(): String = "OBROVELOnboardingStartScreenDestination"

    override fun invoke(navArgs: OBROVELOnboardingStartScreenDestinationNavArgs): rc.e_2 =
        createPropertyRoute(propertyId = navArgs.propertyId)

    /**
     * No mandatory check: an absent propertyId is passed through as null.
     */
    override fun argsFrom(bundle: Bundle?): OBROVELOnboardingStartScreenDestinationNavArgs =
        OBROVELOnboardingStartScreenDestinationNavArgs(
            propertyId = lc.h_2.a().l(bundle, "propertyId")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): OBROVELOnboardingStartScreenDestinationNavArgs =
        OBROVELOnboardingStartScreenDestinationNavArgs(
            propertyId = lc.h_2.a().k(savedStateHandle, "propertyId")
        )
}
