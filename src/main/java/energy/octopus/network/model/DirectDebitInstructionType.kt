/*
 * Wraps a direct debit instruction status string, which may be null.
 */
package energy.octopus.network.model

data class DirectDebitInstructionType(
    val status: String?,
)
