/*
 * Fetches a charger's credentials by device UUID through the backend GraphQL client and maps each
 * response with the CredentialMapper extensions. OCPP credentials come from a mutation and device
 * credentials from a query.
 */
package app.credentials

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import apollo.errors.await
import app.graphql.queries.SelveNexDeviceCredentialsQuery
import app.graphql.queries.SelveNexOCPPCredentialsMutation

class ApolloOEBackendOEChargerCredentialsService(
    oeBackendClient: ApolloClient
) : ChargerCredentialsService {
    private val client = oeBackendClient

    override suspend fun getOCPPCredentials(deviceUUID: String): OCPPCredentials {
        // NetworkOnly skips Apollo's normalized cache, so each call goes to the server and no
        // cached response is returned.
        return client.mutation(SelveNexOCPPCredentialsMutation(deviceUUID))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toOCPPCredentials()
    }

    override suspend fun getDeviceCredentials(deviceUUID: String): DeviceCredentials {
        return client.query(SelveNexDeviceCredentialsQuery(deviceUUID))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toDeviceCredentials()
    }
}
