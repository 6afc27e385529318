/*
 * Declares one suspending lookup that turns an account number, kraken value and entered account
 * details into a bank-details confirmation.
 */
package payment

import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.dalvetia.LordeRioInfo

interface DebitDetailsSource {
    suspend fun fetchDebitDetails(
        accountNumber: String,
        kraken: LordeRioInfo,
        details: TalleTecAccountDetails,
    ): TalleTecBankDetailsConfirmation
}
