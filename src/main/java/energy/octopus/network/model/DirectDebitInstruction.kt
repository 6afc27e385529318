/*
 * Holds an instruction's id and holder, with an optional sort code and masked identifiers.
 */
package energy.octopus.network.model

data class DirectDebitInstruction(
    val id: String,
    val accountHolder: String,
    val sortCode: String?,
    val maskedIban: String?,
    val maskedAccountIdentifier: String?,
)
