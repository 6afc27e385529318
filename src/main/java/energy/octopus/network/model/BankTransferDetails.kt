/*
 * Immutable holder for the payee account details and reference of a bank transfer.
 */
package energy.octopus.network.model

data class BankTransferDetails(val accountHolder: String, val iban: String, val bic: String, val bankName: String, val paymentReference: String)
