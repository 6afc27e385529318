/*
 * Models the current payment method as a closed set of cases: one per supported region, plus the
 * InApplicable singleton for details that do not apply. Because the hierarchy is sealed, a when
 * expression such as getPaymentDetailType can match every case without an else branch.
 */
package energy.octopus.network.model

import java.time.LocalDate

sealed class CurrentPaymentDetails {

    data class NewZealandPaymentDetails(
        val id: String,
        val validFrom: LocalDate,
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
    ) : CurrentPaymentDetails()

    /**
     * Every field except instructionType defaults to null, so callers pass only the fields they
     * have.
     */
    data class JapanPaymentDetails(
        val accountHolder: String? = null,
        val instructionType: PaymentInstructionType,
        val maskedAccountIdentifier: String? = null,
        val cardExpiryMonth: Int? = null,
        val cardExpiryYear: Int? = null
    ) : CurrentPaymentDetails()

    object InApplicable : CurrentPaymentDetails()

}
