/*
 * Requests a provisioning-claim certificate bundle for a heat pump by sending the caller's signed
 * request as one GraphQL mutation, then hands the response field to HeatpumpCertificateMapper for
 * conversion.
 */
package app.heatpump.apollo

import com.apollographql.apollo.ApolloClient
import account.tariffcodes.OctoHeatPumpGetCertificateBundleMutation
import apollo.errors.await
import app.energy.control.ProvisioningClaimRequestParameters
import heatpump.model.ProvisioningClaimBundle

internal class HeatpumpCertificateService(
    private val client: ApolloClient,
) : SignedRequestApi {
    override suspend fun requestSignedToken(
        accountNumber: String,
        propertyId: String,
        euid: String,
        timestamp: String,
        nonce: String,
        signature: String,
    ): ProvisioningClaimBundle {
        // Timestamp, nonce and signature pass through unchanged inside the request parameters,
        // while the account number and property id travel beside them; a null response field still
        // becomes a bundle of empty strings in the mapper.
        return HeatpumpCertificateMapper.mapCertificate(
            client.mutation(
                OctoHeatPumpGetCertificateBundleMutation(
                    accountNumber = accountNumber,
                    propertyId = propertyId,
                    requestParameters =
                        ProvisioningClaimRequestParameters(
                            euid = euid,
                            timestamp = timestamp,
                            nonce = nonce,
                            signature = signature,
                        ),
                ),
            ).await().octoHeatPumpRequestProvisioningClaimCertificate,
        )
    }
}
