/*
 * Pairs a market id with an integer reduction; the property names, market_id included, become the
 * serialized keys.
 */
package app.directdebit.model

import kotlinx.serialization.Serializable

@Serializable
data class TalleTecReduction internal constructor(
    val market_id: String,
    val reduction: Int,
)
