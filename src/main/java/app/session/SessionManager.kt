/*
 * Declares session operations: refresh, token lookup, credential storage and logout.
 */
package app.session

interface SessionManager {
    fun refreshSession()
    fun getKrakenToken(): String?
    fun storeCredentials(userId: String, krakenId: String)

    fun logout()

    companion object {
        // For example, userId "u1" and krakenId "k9" give "k9_u1".
        fun makeKey(userId: String, krakenId: String): String = "${krakenId}_${userId}"
    }
}
