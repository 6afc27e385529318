/*
 * Implements ConfirmationNavigator by forwarding every AccountNavigator member, such as
 * currentState, to the navigator passed in, so only the two confirmation methods belong to this
 * class.
 */
package app.navigation11

import app.navigation13.AccountNavigator
import app.directdebit.model.TalleTecBankDetailsConfirmation
import bankdetails.model.BankDetailsUpdateResultScreenArg

class ConfirmationStubNavigator(
    appNavigator: AccountNavigator,
) : ConfirmationNavigator,
    AccountNavigator by appNavigator {

    override fun showConfirmation(confirmation: TalleTecBankDetailsConfirmation) {
        TODO("Not yet implemented")
    }

    override fun showResult(result: BankDetailsUpdateResultScreenArg) {
        TODO("Not yet implemented")
    }
}
