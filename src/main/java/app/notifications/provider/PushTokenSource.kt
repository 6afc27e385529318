/*
 * Declares the push-permission checks and a reset operation that token sources implement.
 */
package app.notifications.provider

import app.renvalix.PermissionStatus

interface PushTokenSource {
    suspend fun isEnabled(): Boolean
    suspend fun fetchSettings(): PermissionStatus
    fun reset()
}
