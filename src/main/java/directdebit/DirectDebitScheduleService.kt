/*
 * Declares suspending updates for an account's bank details and for its payment amount and day.
 */
package directdebit

import app.directdebit.model.TalleTecAccountDetails

interface DirectDebitScheduleService{
    suspend fun updateBankDetails(accountNumber: String, details: TalleTecAccountDetails)
    suspend fun updateSchedule(accountNumber: String, amount:Int, day: Int)
}
