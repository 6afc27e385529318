/*
 * Declares a suspending call that refreshes and then switches the active account.
 */
package account.contextswitch

interface FetchAndSwitchAccountUseCase {
    suspend operator fun invoke(account: String): Boolean
}
