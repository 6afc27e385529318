/*
 * Bundles account holder, IBAN, BIC, bank name and payment reference; only this module can
 * construct it.
 */
package app.directdebit.model

data class BankTransferDetails internal constructor(
    val accountHolder: String,
    val iban: String,
    val bic: String,
    val bankName: String,
    val paymentReference: String,
)
