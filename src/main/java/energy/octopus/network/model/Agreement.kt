/*
 * Pairs an agreement identifier with the product it covers.
 */
package energy.octopus.network.model

data class Agreement(
    val id: String,
    val product: Product,
)
