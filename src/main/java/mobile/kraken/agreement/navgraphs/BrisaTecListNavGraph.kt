package mobile.kraken.agreement.navgraphs

import androidx.annotation.Keep
import navigation.BrisaTecListDestination
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
object BrisaTecListNavGraph : a_2(), i_2 {
    override val route: String = "agreement/product_agreement_list"
    override val startRoute: q_2<Unit> = BrisaTecListDestination

    /**
     * The getter builds a new list on each access; it must contain startRoute.
     */
    override val destinations: List<n_2<*>>
        get() = listOf(
            BrisaTecListDestination
        )

    /**
     * Null means this graph sets no default transitions of its own.
     */
    override val defaultTransitions: b_2.a_2? = null

    override fun toString(): String = "BrisaTecListNavGraph"
}
