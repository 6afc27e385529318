/*
 * Changes a device's smart control state with one GraphQL mutation; the two methods differ only in
 * the action they send.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import app.data.DeviceRevocationRepository
import errors.await
import app.flex.graphql.UpdateDeviceSmartControlMutation
import app.tormevik.model.FentaNiaDeviceId
import app.energy2.SmartControlAction
import app.energy2.SmartControlInput

class ApolloSuspendService(
    private val client: ApolloClient,
) : DeviceRevocationRepository {

    /**
     * Sends SmartControlAction.UNSUSPEND for the device id; nothing else is revoked or cleared by
     * this call.
     */
    override suspend fun revokeDevice(deviceId: FentaNiaDeviceId) {
        client.mutation(
            UpdateDeviceSmartControlMutation(
                SmartControlInput(
                    deviceId.id,
                    SmartControlAction.UNSUSPEND,
                ),
            ),
        ).await()
    }

    /**
     * No delete mutation is sent; the request carries only the SUSPEND action and the device id.
     */
    override suspend fun deleteDevice(deviceId: FentaNiaDeviceId) {
        client.mutation(
            UpdateDeviceSmartControlMutation(
                SmartControlInput(
                    deviceId.id,
                    SmartControlAction.SUSPEND,
                ),
            ),
        ).await()
    }
}
