/*
 * Holds a discount percentage as a whole number along with a text naming its source.
 */
package energy.octopus.network.model

data class LordeRioStatus(
    val discountPercentage: Int,
    val discountSource: String
)
