/*
 * Groups the product agreement list, detail and sign destinations into one navigation graph that
 * is entered at the list destination. Its arguments and argument parsing come from the list
 * destination, so the graph uses that destination's nav args type for both of its type parameters.
 */
package tech.zalmelia.mobile.sdk.agreement.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.ProductAgreementDetailDestination
import unnamed.ProductAgreementListDestination
import unnamed.ProductAgreementListNavArgs
import unnamed.ProductAgreementSignDestination
import unnamed.d2k
import unnamed.dnv
import unnamed.h69
import unnamed.l69
import unnamed.stx
import unnamed.ttx
import unnamed.uq8
import unnamed.w52

object BrisaTecListNavGraph : w52(), ttx<ProductAgreementListNavArgs, ProductAgreementListNavArgs> {
    override val defaultTransitions: uq8.a? = null
    /**
     * The start destination is chosen here, not by its position in destinations below.
     */
    override val startRoute: stx<ProductAgreementListNavArgs> = ProductAgreementListDestination
    override val baseRoute: String = "agreement/product_agreement_list"
    override val route: String = baseRoute + dnv.K0(startRoute.route, startRoute.baseRoute)
    override val destinations: List<stx<*>>
        get() = listOf(ProductAgreementDetailDestination, ProductAgreementSignDestination, ProductAgreementListDestination)
    override val arguments: List<d2k>
        get() = startRoute.arguments

    override fun argsFrom(savedStateHandle: SavedStateHandle): ProductAgreementListNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun argsFrom(bundle: Bundle?): ProductAgreementListNavArgs = startRoute.argsFrom(bundle)

    /**
     * Builds the start destination's concrete route from navArgs first, then joins it to the
     * graph's base route in the same way route is built above.
     */
    override operator fun invoke(navArgs: ProductAgreementListNavArgs): h69 = l69.a(
        baseRoute + dnv.K0(startRoute.invoke(navArgs).route, startRoute.baseRoute)
    )

    override fun toString(): String = "BrisaTecListNavGraph"
}
