/*
 * Maps the verify-bank-details mutation data into a New Zealand confirmation, combining response
 * fields with the caller's account number and instruction and with fixed merchant values.
 */
package directdebit

import app.billing.graphql.VerifyBankDetailsMutation
import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecBankDetailsConfirmation

internal fun VerifyBankDetailsMutation.VerifyBankDetailsData.toTalleTec(
    accountNumber: String,
    instruction: TalleTecAccountDetails,
): TalleTecBankDetailsConfirmation.NewZealandBankDetailsConfirmation {
    val termsAndConditionsUrl = getDirectDebitTermsAndConditionsPdf?.url
    // expiresAt must be an ISO-8601 instant when present, or Instant.parse throws; a missing pdf
    // or a missing expiresAt gives null.
    val termsAndConditionsExpiry = getDirectDebitTermsAndConditionsPdf?.run {
        expiresAt?.let { kotlin.time.Instant.parse(it) }
    }
    // bic and bankName are null when validateBankDetails is null. merchantName, authorisationCode
    // and bankReference are constants, not read from the response.
    return TalleTecBankDetailsConfirmation.NewZealandBankDetailsConfirmation(
        accountNumber = accountNumber,
        termsAndConditionPdfLink = termsAndConditionsUrl,
        expiresAt = termsAndConditionsExpiry,
        bic = validateBankDetails?.bic,
        bankName = validateBankDetails?.bankName,
        merchantName = "Harbour Power Co",
        authorisationCode = "0000000",
        bankReference = "HARBOURPOWERCO",
        instruction = instruction,
    )
}
