/*
 * Exposes the latest device-token result as read-only state, null until known.
 */
package app.notifications.provider

import app.renvalix.ValidationResult
import kotlinx.coroutines.flow.StateFlow

interface DeviceTokenProvider {
    val tokenState: StateFlow<ValidationResult?>
}
