/*
 * Holds the three required strings of a direct debit's local bank details.
 */
package app.energy.control

data class DirectDebitInstructionLocalBankDetailsInput(
    val accountNumber: String,
    val accountHolder: String,
    val sortCode: String,
)
