/*
 * Suspending contract that submits bank details for an account, with the address defaulting to
 * null.
 */
package talletec

import app.directdebit.model.TalleTecAccountDetails
import billing.BillingAddress

public interface BankDetailsSubmitter {
    public suspend fun submit(
        accountNumber: String,
        details: TalleTecAccountDetails,
        address: BillingAddress? = null
    )
}
