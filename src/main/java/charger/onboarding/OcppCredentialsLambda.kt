/*
 * Holds a gateway and a credential string so that a later suspending call fetches OCPP credentials
 * with them.
 */
package charger.onboarding

import app.credentials.ChargerCredentialsGateway

internal class OcppCredentialsLambda(
    private val gateway: ChargerCredentialsGateway,
    private val credential: String
) {
    suspend operator fun invoke() =
        gateway.getOCPPCredentials(credential)
}
