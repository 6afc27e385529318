package mobile.kraken.payment.android.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import Nl.s_2
import app.destinations2.OneOffPaymentScreenDestination
import app.destinations2.OneOffPaymentScreenDestinationNavArgs
import app.destinations2.OneOffPaymentSuccessScreenDestination
import rc.a_2
import rc.b_2
import rc.e_2
import rc.h_2
import rc.n_2
import rc.o_2

@Keep
object OneOffPaymentGraph : a_2(),
        o_2<OneOffPaymentScreenDestinationNavArgs, OneOffPaymentScreenDestinationNavArgs> {
    override val startRoute: n_2<OneOffPaymentScreenDestinationNavArgs> = OneOffPaymentScreenDestination

    override val baseRoute: String = "payment/one_off_payment"

    /**
     * Derived from baseRoute plus s_2.H0 applied to the start destination's route, so any change
     * to that route changes this one.
     */
    override val route = baseRoute + s_2.H0(startRoute.route, startRoute.baseRoute)

    override val arguments
        get() = startRoute.arguments

    override val destinations: List<n_2<*>>
        get() = listOf(
            OneOffPaymentScreenDestination,
            OneOffPaymentSuccessScreenDestination
        )

    override val defaultTransitions: b_2.a_2? = null

    override fun invoke(
        navArgs: OneOffPaymentScreenDestinationNavArgs,
    ): e_2 {
        // Composed the same way as route, but from the start destination invoked with navArgs, so
        // the arguments reach the graph's route.
        return h_2.a(baseRoute + s_2.H0(startRoute.invoke(navArgs).route, startRoute.baseRoute))
    }

    /**
     * Args are parsed by the start destination, whose argument type is this graph's argument type.
     */
    override fun argsFrom(bundle: Bundle?): OneOffPaymentScreenDestinationNavArgs {
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): OneOffPaymentScreenDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle)
    }
    
    override fun toString(): String = "OneOffPaymentGraph"
}
