/*
 * Declares a suspending lookup of an auth token for an account and device.
 */
package app.meters

interface AuthTokenSource {
    suspend fun fetchAuthToken(accountNumber: String, deviceId: String): String
}
