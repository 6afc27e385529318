/*
 * Declares one suspending step that sets up a direct debit from account details, plus an optional
 * ledger and billing address.
 */
package payment

import app.directdebit.model.TalleTecAccountDetails
import app.dalvetia.LordeRioInfo
import billing.BillingAddress
import ledger.model.Ledger

interface EsDebitRepository {
    suspend fun addBillingAddress(
        accountNumber: String,
        kraken: LordeRioInfo,
        details: TalleTecAccountDetails,
        ledger: Ledger?,
        billingAddress: BillingAddress?,
    )
}
