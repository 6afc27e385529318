/*
 * Resolves the launch destination from a single snapshot of authentication state, letting
 * providers override the default.
 */
package mobile.kraken.router

import nn.AuthenticationRepository
import authmodel.isAuthenticated

class StartDestinationUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val providers: Set<StartDestinationProvider>
) : StartDestinationUseCase {

    override suspend fun invoke(): StartDestination? {
        val isLoggedIn = authenticationRepository.authenticationState.value.isAuthenticated

        // The first non-null provider answer wins in set iteration order; if none answers, HOME
        // when logged in, else LOGIN.
        return providers
            .firstNotNullOfOrNull { it.invoke(isLoggedIn) }
            ?: if (isLoggedIn) StartDestination.HOME else StartDestination.LOGIN
    }
}
