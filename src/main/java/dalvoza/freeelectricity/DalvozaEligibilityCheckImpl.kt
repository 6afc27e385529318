package dalvoza.freeelectricity

import nn.AuthenticationRepository
import authmodel.isAuthenticated
import kotlinx.coroutines.flow.first

class DalvozaEligibilityCheckImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val shouldShowDalvoza: ShouldShowDalvoza
) : DalvozaEligibilityCheck {
    override suspend fun isEligible(): Boolean {
        // Unauthenticated users are never eligible. Otherwise only the first ShouldShowDalvoza
        // value counts, and the call suspends until it arrives.
        return if (authenticationRepository.authenticationState.value.isAuthenticated) {
            shouldShowDalvoza().first()
        } else false
    }
}
