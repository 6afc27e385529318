/*
 * Models account selection as loading, no account, or a chosen account, each with a short toString
 * label.
 */
package usage.viewmodel

import account.model.Account

sealed class AccountSelectionState {

    data object LoadingAccountState : AccountSelectionState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data object NoAccountState : AccountSelectionState() {
        override fun toString(): String {
            return "NoAccount"
        }
    }

    /**
     * Only this state carries an Account, and its toString embeds the account's own text.
     */
    data class SelectedAccountState(val account: Account) :
        AccountSelectionState() {
        override fun toString(): String {
            return "Selected(account=$account)"
        }
    }
}
