/*
 * Models a confirmed direct debit setup as a sealed, serializable hierarchy whose only case
 * carries New Zealand bank, merchant and authorisation details.
 */
package energy.octopus.network.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
sealed class DirectDebitBankDetailsConfirmation {
    /**
     * None of the nullable fields has a default, so decoding expects each to be present, even as
     * null, unless the Json configuration relaxes this.
     */
    @Serializable
    data class NewZealandBankDetailsConfirmation(
        val accountNumber: String,
        val termsAndConditionPdfLink: String?,
        val expiresAt: Instant?,
        val bic: String?,
        val bankName: String?,
        val merchantName: String,
        val authorisationCode: String,
        val bankReference: String,
        val instruction: DirectDebitAccountDetails,
    ) : DirectDebitBankDetailsConfirmation()
}
