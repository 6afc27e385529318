/*
 * Models a payment method as a closed set: an empty case and two regional shapes. The experimental
 * time opt-in allows validFrom to use kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package mobile.kraken.payment

import kotlin.time.Instant

sealed interface PaymentDetails {

    /**
     * Both mappers return this when no instruction is found.
     */
    object EmptyPaymentDetails : PaymentDetails

    /**
     * Built from the default payment instruction. cardNumber and sortCode are required, while most
     * other card and bank fields may be null.
     */
    data class NewZealandPaymentDetails(
        val id: String,
        val validFrom: Instant,
        val vendor: String,
        val instructionType: PaymentInstructionType,
        val accountHolder: String,
        val status: String,
        val cardNumber: String,
        val cardPaymentNetwork: String?,
        val cardType: String?,
        val cardExpiryMonth: Int?,
        val cardExpiryYear: Int?,
        val maskedAccountIdentifier: String?,
        val accountType: String?,
        val bankCode: String?,
        val sortCode: String
    ) : PaymentDetails

    /**
     * Built from the first ACTIVE instruction. Every field except instructionType may be null.
     */
    data class JapanPaymentDetails(
        val accountHolder: String?,
        val instructionType: PaymentInstructionType,
        val maskedAccountIdentifier: String?,
        val cardExpiryMonth: Int?,
        val cardExpiryYear: Int?
    ) : PaymentDetails
}
