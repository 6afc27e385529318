/*
 * Declares one suspending operation that sets up a direct debit from bank details, a ledger and a
 * billing address.
 */
package directdebit

import billing.BillingAddress
import app.directdebit.model.TalleTecAccountDetails
import ledger.model.Ledger

interface DirectDebitSetupService {
    suspend fun setupDirectDebit(
        accountNumber: String,
        details: TalleTecAccountDetails,
        ledger:Ledger,
        billingAddress: BillingAddress
    )
}
