package app.dayofmonth

import account.model.Account
import app.navigation11.ClientNavigator

/** Opens the screen to add or change the account's direct-debit bank details. */
internal fun ClientNavigator.openPaymentDetails(account: Account) {
    goToUpdateBankDetails(account)
}
