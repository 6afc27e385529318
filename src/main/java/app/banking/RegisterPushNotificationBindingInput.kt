/*
 * Holds push binding registration input; expiresAt may be absent, null or a timestamp.
 */
package app.banking

import com.apollographql.apollo.api.Optional
import kotlin.time.Instant

data class RegisterPushNotificationBindingInput(
    val token: String,
    val bundleId: String,
    val expiresAt: Optional<Instant?>
)
