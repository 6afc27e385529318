/*
 * Declares suspending validation of bank details for an account, returning the New Zealand
 * confirmation type.
 */
package directdebit

import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecBankDetailsConfirmation

interface TalleTecValidationService {
    suspend fun validateBankDetails(
        accountNumber: String,
        details: TalleTecAccountDetails,
    ): TalleTecBankDetailsConfirmation.NewZealandBankDetailsConfirmation
}
