/*
 * Switches the current account after trying to refresh the account list, and returns whether the
 * switch was attempted.
 */
package account.contextswitch

import account.AccountRepository
import nn.AuthenticationRepository
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import authmodel.isAuthenticated

class FetchAndSwitchAccountUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val accountRepository: AccountRepository,
    private val logger: AppLogger
) : FetchAndSwitchAccountUseCase {

    override suspend operator fun invoke(account: String): Boolean {
        try {
            val authenticationState = authenticationRepository.authenticationState.value
            // When the user is not authenticated, neither the refresh nor the switch happens, and
            // false is returned.
            if (!authenticationState.isAuthenticated) return false

            accountRepository.refreshAccounts()
        } catch (e: DomainException) {
            logger.reportError(e)
        }
        // The switch still happens when refreshing the accounts failed
        accountRepository.switchAccount(account)
        return true
    }
}
