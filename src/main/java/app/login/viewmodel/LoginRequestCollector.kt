/*
 * Runs an email/password sign-in for each login request and publishes its progress through a
 * shared identification state. Requests with an empty email or password are skipped, and the state
 * stays as it was. Otherwise the state is first set to InProgress and then replaced by the result
 * of identifyCurrentUser, which receives every injected dependency. A flow delivers values one at
 * a time, so a second request is not handled until the first emit returns.
 */
package app.login.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.analytics4.AnalyticsProvider
import app.auth2.AuthService
import app.endpoint.EndpointConfigProvider
import app.endpoint.TestEndpointSettings
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import krakens.AvailableKrakens
import user.UserRepository
import nn.AuthenticationRepository

internal class LoginRequestCollector(
    private val state: MutableState<UserIdentificationState?>,
    private val authenticationRepository: AuthenticationRepository,
    private val endpointConfigProvider: EndpointConfigProvider,
    private val authService: AuthService,
    private val userRepository: UserRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val testEndpointSettings: TestEndpointSettings,
    private val availableKrakens: AvailableKrakens,
    private val analyticsProvider: AnalyticsProvider,
    private val appLogger: AppLogger
) : FlowCollector<LoginAction.LoginEmailPassword> {
    override suspend fun emit(loginRequest: LoginAction.LoginEmailPassword) {
        if (loginRequest.email.isNotEmpty() &&
            loginRequest.password.isNotEmpty()
        ) {
            // This is set before the call, so the state reads InProgress while identifyCurrentUser
            // runs.
            state.value = UserIdentificationState.InProgress

            state.value = identifyCurrentUser(
                email = loginRequest.email,
                password = loginRequest.password,
                authenticationRepository = authenticationRepository,
                endpointConfigProvider = endpointConfigProvider,
                authService = authService,
                userRepository = userRepository,
                krakenSelectionRepository = krakenSelectionRepository,
                testEndpointSettings = testEndpointSettings,
                availableKrakens = availableKrakens,
                analyticsProvider = analyticsProvider,
                appLogger = appLogger
            )
        }
    }
}
