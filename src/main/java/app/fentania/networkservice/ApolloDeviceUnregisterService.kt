/*
 * Deauthenticates a FentaNia device with one GraphQL mutation sent through the authenticated
 * Apollo client.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import app.data.DeviceRemovalRepository
import app.energy2.DeauthenticateDeviceInput
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation
import app.tormevik.model.FentaNiaDeviceId
import apollo.errors.await

class ApolloDeviceUnregisterService(
    private val authenticatedClient: ApolloClient
) : DeviceRemovalRepository {

    /**
     * Sends only the id string of the FentaNiaDeviceId and suspends until the mutation is awaited;
     * nothing is returned.
     */
    override suspend fun removeDevice(deviceId: FentaNiaDeviceId) {
        await(
            authenticatedClient.mutation(
                DeauthenticateFentaNiaDeviceMutation(
                    input = DeauthenticateDeviceInput(id = deviceId.id)
                )
            )
        )
    }
}
