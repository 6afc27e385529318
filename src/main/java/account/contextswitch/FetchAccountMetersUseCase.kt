/*
 * Declares a suspending call that refreshes meter data for an account.
 */
package account.contextswitch

interface FetchAccountMetersUseCase {
    suspend operator fun invoke(accountNumber: String)
}
