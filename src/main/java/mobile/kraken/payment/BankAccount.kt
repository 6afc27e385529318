/*
 * Holds a bank account's holder name and number as a PaymentInstruction.
 */
package mobile.kraken.payment

data class BankAccount(
    val bankHolder: String,
    val bankNumber: String,
) : PaymentInstruction
