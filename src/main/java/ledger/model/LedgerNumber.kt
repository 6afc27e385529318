/*
 * Wraps a ledger's identifier string so kotlinx.serialization can serialize it.
 */
package ledger.model

import kotlinx.serialization.Serializable

@Serializable
data class LedgerNumber(
    val value: String
)
