package mobile.kraken.payment

import kotlin.time.Instant

sealed class PaymentDetails {
    /**
     * Means no stored details. The mapper always turns it into a null instruction.
     */
    object EmptyPaymentDetails : PaymentDetails()

    data class JapanPaymentDetails(
        val accountHolder: String?,
        val instructionType: PaymentInstructionType,
        val maskedAccountIdentifier: String?,
        val cardExpiryMonth: Int?,
        val cardExpiryYear: Int?
    ) : PaymentDetails()

    /**
     * Holder, card number and sort code are non-null here, unlike the Japan variant. The mapper
     * still treats an empty sort code as absent.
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
    ) : PaymentDetails()
}
