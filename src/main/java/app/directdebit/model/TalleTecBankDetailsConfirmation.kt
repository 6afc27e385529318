/*
 * A sealed, serializable confirmation type, so kotlinx.serialization records which subtype was
 * encoded; the New Zealand variant is its only case.
 */
package app.directdebit.model

import kotlinx.serialization.Serializable
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Serializable
sealed class TalleTecBankDetailsConfirmation {
    /**
     * The opt-in is needed because expiresAt is a kotlin.time.Instant, an experimental type.
     */
    @OptIn(ExperimentalTime::class)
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
        val instruction: TalleTecAccountDetails,
    ) : TalleTecBankDetailsConfirmation()
}
