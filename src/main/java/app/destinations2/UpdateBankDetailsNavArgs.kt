package app.destinations2

import account.model.Account

/**
 * Arguments needed to render the update-bank-details destinations.
 */
data class UpdateBankDetailsNavArgs(
    val account: Account,
)

typealias Certificate = UpdateBankDetailsNavArgs

typealias BillingInput = UpdateBankDetailsNavArgs
