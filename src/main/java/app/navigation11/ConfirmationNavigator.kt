package app.navigation11

import bankdetails.model.BankDetailsUpdateResultScreenArg
import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.navigation13.AccountNavigator

/**
 * Bank details screens, layered over the AccountNavigator operations every implementation also
 * provides.
 */
interface ConfirmationNavigator : AccountNavigator {

    /**
     * Navigates to the bank details confirmation screen.
     */
    fun showConfirmation(confirmation: TalleTecBankDetailsConfirmation)

    /**
     * Navigates to the bank details update result screen.
     */
    fun showResult(result: BankDetailsUpdateResultScreenArg)
}
