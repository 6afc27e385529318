package app.destinations

import bankdetails.model.BankDetailsUpdateResultScreenArg

/**
 * Arguments needed to render the destination [UpdateBankDetailsResult].
 */
data class UpdateBankDetailsResultNavArgs(
    val argument: BankDetailsUpdateResultScreenArg,
)
