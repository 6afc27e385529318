package app.device2

import L4.b_2
import M4.X_2
import kotlin.time.Instant
import S4.c
import apollo.errors.await

class DeviceRegistrarImpl(private val authenticatedClient: b_2) : DeviceRegistrar {
    override suspend fun registerDevice(deviceId: String) {
        // Sends the unregister mutation, so this deletes the binding for deviceId. It suspends
        // until the call completes.
        authenticatedClient.c0(
            mutation = app.account.models.UnregisterPushNotificationBindingMutation(
                app.banking.DeletePushNotificationBindingInput(
                    deviceId = deviceId,
                )
            ),
        ).c(true).await()
    }

    override suspend fun registerPushNotificationBinding(
        bundleId: String,
        deviceId: String,
        expiresAt: Instant?,
    ) {
        // expiresAt, which may be null, goes through X_2.a.b before it is sent.
        authenticatedClient.c0(
            mutation = app.account.models.RegisterPushNotificationMutation(
                app.banking.RegisterPushNotificationBindingInput(
                    deviceId = deviceId,
                    bundleId = bundleId,
                    expiresAt = X_2.a.b(expiresAt),
                )
            ),
        ).c(true).await()
    }
}
