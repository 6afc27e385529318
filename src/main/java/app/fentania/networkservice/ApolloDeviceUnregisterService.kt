package app.fentania.networkservice

import app.data.DeviceRemovalRepository
import app.energy2.DeauthenticateDeviceInput
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation
import app.tormevik.model.FentaNiaDeviceId
import apollo.errors.await
import L4.b_2

class ApolloDeviceUnregisterService(
    private val authenticatedClient: b_2
) : DeviceRemovalRepository {

    /**
     * The input carries only the device id, with no account number; the response is discarded.
     */
    override suspend fun removeDevice(deviceId: FentaNiaDeviceId) {
        await(
            authenticatedClient.c0(
                DeauthenticateFentaNiaDeviceMutation(
                    input = DeauthenticateDeviceInput(id = deviceId.id)
                )
            )
        )
    }
}
