/*
 * Contract that supplies, for each account, a stream of account-picker selections.
 */
package app.accountpicker

import account.model.Account
import app.navigation3.Selection
import kotlinx.coroutines.flow.Flow

interface AccountPickerButtonUseCase {
    fun pickerFor(account: Account): Flow<Selection>
}
