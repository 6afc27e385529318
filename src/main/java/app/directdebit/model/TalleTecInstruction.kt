/*
 * Holds an instruction's id and account holder, with an optional sort code and masked identifiers;
 * the constructor is module-internal.
 */
package app.directdebit.model

data class TalleTecInstruction internal constructor(
    val id: String,
    val accountHolder: String,
    val sortCode: String?,
    val maskedIban: String?,
    val maskedAccountIdentifier: String?,
)
