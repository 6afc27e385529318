/*
 * Proposes the switchboard start destination for logged-in users when its feature flag is on and
 * exactly one account exists; otherwise null, deferring to other providers.
 */
package mobile.kraken.router

import account.AccountRepository
import featureflag.MeterReadingsSwitchboardPromptFlag
import flagmanager.FeatureFlagManager
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeout

class SwitchboardStartDestinationProvider(
    private val featureFlagManager: FeatureFlagManager,
    private val accountRepository: AccountRepository
) : StartDestinationProvider() {

    override suspend fun invoke(isLoggedIn: Boolean): StartDestination? {
        return if (
            isLoggedIn &&
                featureFlagManager.isEnabled(MeterReadingsSwitchboardPromptFlag) &&
                hasSingleAccount()
        ) {
            StartDestination.SWITCHBOARD
        } else {
            null
        }
    }

    private suspend fun hasSingleAccount(): Boolean {
        return runCatching {
                // Takes the first emitted account list, waiting at most 2 seconds; a timeout,
                // exception or empty flow yields false.
                withTimeout(2_000) { accountRepository.observeAccounts().firstOrNull()?.size == 1 }
            }
            .getOrDefault(false)
    }
}
