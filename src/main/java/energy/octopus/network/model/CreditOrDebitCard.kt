/*
 * Card-based CurrentPaymentType, identified only by its card number string.
 */
package energy.octopus.network.model

data class CreditOrDebitCard(
    val cardNumber: String
) : CurrentPaymentType
