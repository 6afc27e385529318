/*
 * Declares the bank details update navigation graph, which holds three destinations, opens on the
 * update screen and is typed by that screen's argument class. The graph mirrors its start
 * destination: it exposes the same argument list and parses arguments from a bundle or saved state
 * through that destination. It builds its directions by taking the start destination's route and
 * putting the graph's base route in front of the argument part.
 */
package energy.octopus.prirelin.android.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import app.destinations.UpdateBankDetailsResultDestination
import app.destinations.UpdateBankDetailsSummaryDestination
import androidx.navigation.NamedNavArgument
import paymentdestinations.UpdateBankDetailsNavArgs
import app.destinations2.UpdateBankDetailsScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object OctopusUpdateBankDetailsNavGraph :
    BaseRoute(),
    TypedNavGraphSpec<UpdateBankDetailsNavArgs, UpdateBankDetailsNavArgs> {

    override val defaultTransitions: DestinationStyle.Animated? = null

    override val startRoute: TypedDestinationSpec<UpdateBankDetailsNavArgs> = UpdateBankDetailsScreenDestination

    override val baseRoute: String = "flapjack/octopus_update_bank_details"

    // Base route of the graph followed by the start route's argument part.
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            UpdateBankDetailsResultDestination,
            UpdateBankDetailsSummaryDestination,
            UpdateBankDetailsScreenDestination,
        )

    /**
     * Builds the start screen's route with these arguments and swaps its base prefix for the
     * graph's, keeping the filled-in argument part as it is.
     */
    override fun invoke(navArgs: UpdateBankDetailsNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * The bundle may be null, and that case is handled by the start destination's parser, so the
     * graph and its first screen read arguments the same way.
     */
    override fun argsFrom(bundle: Bundle?): UpdateBankDetailsNavArgs =
        startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): UpdateBankDetailsNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OctopusUpdateBankDetailsNavGraph"
}
