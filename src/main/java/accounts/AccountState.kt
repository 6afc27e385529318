package accounts

/**
 * The current account while it is looked up: Loading until the account number is known.
 */
sealed class AccountState {
    data object Loading : AccountState()

    data class Loaded(val accountNumber: String) : AccountState()
}
