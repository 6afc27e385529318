/*
 * Suspending contract for fetching email-password credentials and signing in by email and
 * password.
 */
package app.auth2

interface AuthService {

    suspend fun fetchCredentials(): EmailPasswordCredentials

    suspend fun signIn(
        email: String,
        password: String,
    )
}
