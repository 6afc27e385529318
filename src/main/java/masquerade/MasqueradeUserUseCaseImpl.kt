/*
 * Switches the app to act as the user behind an access token. The token is inspected first; on a
 * test environment the test-endpoint setting then follows the token, the token's kraken is
 * selected, and finally login runs with the raw token. Only inspection failures are rethrown as
 * MasqueradeUserException, while errors from the other collaborators propagate unchanged.
 */
package masquerade

import appconfig.AppConfigFetcher
import nn.AuthenticationRepository
import app.endpoint.TestEndpointSettings
import app.kraken.selection.KrakenSelectionRepository
import masquerade.MasqueradeUserUseCase.MasqueradeUserException
import masquerade.TokenInspector.TokenInspectionException

internal class MasqueradeUserUseCaseImpl(
    private val tokenInspector: TokenInspector,
    private val authenticationRepository: AuthenticationRepository,
    private val appConfigFetcher: AppConfigFetcher,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val testEndpointSettings: TestEndpointSettings,
) : MasqueradeUserUseCase {

    /** Throws [MasqueradeUserUseCase.MasqueradeUserException] */
    override suspend fun invoke(token: String) {
        try {
            val tokenAttributes = tokenInspector.inspect(token = token)
            // Outside a test environment the endpoint setting is left untouched, even for a test
            // token.
            if (appConfigFetcher.isTestEnvironment()) {
                testEndpointSettings.useTest = tokenAttributes.isTest
            }
            krakenSelectionRepository.setSelectedKraken(
                kraken = tokenAttributes.kraken,
            )
            authenticationRepository.loginWithToken(
                token = token,
            )
        } catch (e: TokenInspectionException) {
            throw MasqueradeUserException(
                message = e.message,
            )
        }
    }
}
