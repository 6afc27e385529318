package app.destinations

import app.directdebit.model.TalleTecBankDetailsConfirmation

/**
 * Arguments needed to render the destination [UpdateBankDetailsSummary].
 */
data class UpdateBankDetailsSummaryNavArgs(
    val confirmation: TalleTecBankDetailsConfirmation,
)
