/*
 * Declares the navigation graph for the route agreement/product_agreement_list, which starts at
 * BrisaTecListDestination and holds it as its only destination; @Keep stops code shrinking from
 * removing or renaming the object.
 */
package mobile.kraken.agreement.navgraphs

import androidx.annotation.Keep
import navigation.BrisaTecListDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object BrisaTecListNavGraph : BaseRoute(), DirectionNavGraphSpec {
    override val route: String = "agreement/product_agreement_list"
    override val startRoute: TypedRoute<Unit> = BrisaTecListDestination

    /**
     * A getter, so each read builds a new one-element list.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            BrisaTecListDestination
        )

    override val defaultTransitions: DestinationStyle.Animated? = null

    override fun toString(): String = "BrisaTecListNavGraph"
}
