/*
 * Defines the bank details update graph, a single-screen graph whose arguments are the
 * BillingInput of that screen. Route building and argument parsing are delegated to the start
 * screen, and only the leading base route is swapped for the graph's own.
 */
package mobile.kraken.payment.android.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import paymentdestinations.BillingInput
import app.destinations2.UpdateBankDetailsUpdateBankDetailsScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object UpdateBankDetailsNavGraph : BaseRoute(),
        TypedNavGraphSpec<BillingInput, BillingInput> {
    override val startRoute: TypedDestinationSpec<BillingInput> = UpdateBankDetailsUpdateBankDetailsScreenDestination

    override val baseRoute: String = "payment/update_bank_details"

    /**
     * Keeps whatever argument part follows the screen's base route, so the graph's route still
     * takes the screen's arguments.
     */
    override val route = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments
        get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(UpdateBankDetailsUpdateBankDetailsScreenDestination)

    override val defaultTransitions: DestinationStyle.Animated? = null

    override fun invoke(
        navArgs: BillingInput,
    ): Direction {
        // Fills in navArgs through the start screen, then rebases the result exactly as route
        // does.
        return Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))
    }

    /**
     * Both parsers read the screen's own argument format, which the rebased route keeps unchanged.
     */
    override fun argsFrom(bundle: Bundle?): BillingInput {
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): BillingInput {
        return startRoute.argsFrom(savedStateHandle)
    }
    
    override fun toString(): String = "UpdateBankDetailsNavGraph"
}
