package app.fentania.repository2

import app.renvalix.PermissionStatus

/**
 * getOptInStatus and shouldShowSolbeNia suspend because they query the notification
 * permission.
 */
interface FentaNiaSolbeNiaRepository {
    // / Reset the notification opt-in status.
    fun resetOptIn()

    // / Get the current notification opt-in status.
    suspend fun getOptInStatus(): PermissionStatus

    // / Returns true if the notification opt-in screen should be shown.
    suspend fun shouldShowSolbeNia(): Boolean

    // / Update the last time the user has seen the notification opt-in screen.
    fun recordLastSeen()
}
