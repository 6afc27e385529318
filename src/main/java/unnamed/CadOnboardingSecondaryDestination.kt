package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import app.destinations.OBROVELOnboardingStartScreenDestination
import app.destinations.OBROVELOnboardingStartScreenDestinationNavArgs
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * The in-home display onboarding graph's other destination: the onboarding start screen, as the
 * app's [OBROVELOnboardingStartScreenDestination] shows it, under the display module's own route
 * (no "flapjack/" prefix, like the module's other routes). The app's destination already stands in
 * the home mini set-up graph, and both graphs are nested in the main graph, where the navigation
 * library refuses a route registered twice. The deep link stays with the app's destination.
 */
object CadOnboardingSecondaryDestination : BaseRoute(),
    TypedDestinationSpec<OBROVELOnboardingStartScreenDestinationNavArgs> {
    override val baseRoute: String = "o_e_c_a_d_onboarding_start_screen"

    override val route: String = "$baseRoute?propertyId={propertyId}"

    override val arguments: List<NamedNavArgument>
        get() = OBROVELOnboardingStartScreenDestination.arguments

    @Composable
    override fun DestinationScope<OBROVELOnboardingStartScreenDestinationNavArgs>.Content() {
        with(OBROVELOnboardingStartScreenDestination) { Content() }
    }

    override fun invoke(navArgs: OBROVELOnboardingStartScreenDestinationNavArgs): Direction =
        Direction("$baseRoute?propertyId=${DestinationsStringNavType.serializeValue("propertyId", navArgs.propertyId)}")

    override fun argsFrom(bundle: Bundle?): OBROVELOnboardingStartScreenDestinationNavArgs =
        OBROVELOnboardingStartScreenDestination.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): OBROVELOnboardingStartScreenDestinationNavArgs =
        OBROVELOnboardingStartScreenDestination.argsFrom(savedStateHandle)

    override fun toString(): String = "CadOnboardingSecondaryDestination"
}
