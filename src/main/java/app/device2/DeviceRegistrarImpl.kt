/*
 * Sends push-notification binding mutations through the authenticated Apollo client, using the
 * device id as the binding token. Both calls keep the response out of the normalized cache and
 * suspend until it is awaited.
 */
package app.device2

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlin.time.Instant
import com.apollographql.apollo.cache.normalized.doNotStore as c
import apollo.errors.await

class DeviceRegistrarImpl(private val authenticatedClient: ApolloClient) : DeviceRegistrar {
    override suspend fun registerDevice(deviceId: String) {
        // Sends the unregister mutation, which deletes the binding whose token is deviceId.
        authenticatedClient.mutation(
            mutation = app.account.models.UnregisterPushNotificationBindingMutation(
                app.banking.DeletePushNotificationBindingInput(
                    token = deviceId,
                )
            ),
        ).c(true).await()
    }

    /**
     * A null expiresAt becomes Optional.Absent, so the field is left out of the input rather than
     * sent as null.
     */
    override suspend fun registerPushNotificationBinding(
        bundleId: String,
        deviceId: String,
        expiresAt: Instant?,
    ) {
        // expiresAt, which may be null, goes through Optional.a.b before it is sent.
        authenticatedClient.mutation(
            mutation = app.account.models.RegisterPushNotificationMutation(
                app.banking.RegisterPushNotificationBindingInput(
                    token = deviceId,
                    bundleId = bundleId,
                    expiresAt = Optional.presentIfNotNull(expiresAt),
                )
            ),
        ).c(true).await()
    }
}
