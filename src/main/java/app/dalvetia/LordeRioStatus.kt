/*
 * Pairs a whole-number discount percentage with a string naming the discount's source.
 */
package app.dalvetia

data class LordeRioStatus(val discountPercentage: Int, val discountSource: String)
