/*
 * Bank account holder and number, usable wherever a CurrentPaymentType is expected.
 */
package energy.octopus.network.model

data class BankAccount(
    val bankHolder: String,
    val bankNumber: String,
) : CurrentPaymentType
