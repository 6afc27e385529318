/*
 * Models the account picker as having no accounts, waiting, or holding one selected account.
 */
package home.viewmodel

import account.model.Account

internal sealed class AccountPickerState {
    data object NoAccounts : AccountPickerState()

    data object Pending : AccountPickerState()

    data class Selected(
        val account: Account,
    ) : AccountPickerState()
}
