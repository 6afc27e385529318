/*
 * Reads and stores email and password credentials through the Android Credential Manager and
 * exposes them as an AuthService. getCredentials asks only for password credentials and turns a
 * PasswordCredential into EmailPasswordCredentials. It maps expected failures to null, and
 * fetchCredentials then turns that null into a CredentialException. save stores the password under
 * the email as id, wraps a creation failure in CredentialException and sends the analytics event
 * only after success. signIn simply delegates to save.
 */
package credentials.jetpack

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.auth2.AuthService
import app.auth2.CredentialException
import app.auth2.EmailPasswordCredentials
import app.logging.AppLogger

/**
 * Credentials manager which relies on the Android jetpack credential manager to store password credentials.
 */
class JetpackCredentialsManager(
    private val context: Context,
    private val credentialManager: CredentialManager,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger
) : AuthService {

    /**
     * A single GetPasswordOption means the request offers only saved passwords, not other
     * credential types.
     */
    private fun createOptions(): List<CredentialOption> {
        return listOf(
            GetPasswordOption()
        )
    }

    suspend fun getCredentials(): EmailPasswordCredentials? {
        val request = GetCredentialRequest(
            credentialOptions = createOptions()
        )

        return try {
            // Any credential type other than a password yields null rather than an error.
            when (val result = credentialManager.getCredential(context, request).credential) {
                is PasswordCredential -> {
                    logger.logInfo("Found password credentials for ${result.id}")
                    EmailPasswordCredentials(result.id, result.password)
                }
                else -> null
            }
        } catch (ex: GetCredentialException) {
            logger.logInfo("Failed to sign in user via jetpack credentials manager: ${ex.message}")
            // Cancellation, no stored credential, provider configuration errors and interruption
            // all become null, so callers see "nothing stored". Any other GetCredentialException
            // is rethrown wrapped in CredentialException.
            when (ex) {
                is androidx.credentials.exceptions.GetCredentialCancellationException -> null
                is androidx.credentials.exceptions.NoCredentialException -> null
                is androidx.credentials.exceptions.GetCredentialProviderConfigurationException -> null
                is androidx.credentials.exceptions.GetCredentialInterruptedException -> {
                    logger.logInfo("Failed to get credentials: ${ex.message}")
                    null
                }
                else -> throw CredentialException(cause = ex)
            }
        }
    }

    suspend fun save(email: String, password: String) {
        val request = CreatePasswordRequest(
            id = email,
            password = password
        )

        try {
            // The cast expects a password response; any other response type would throw a
            // ClassCastException that this catch does not handle.
            credentialManager.createCredential(
                context,
                request
            ) as CreatePasswordResponse
        } catch (ex: CreateCredentialException) {
            throw CredentialException(cause = ex)
        }

        // Reached only after creation succeeded, because a failure rethrows above.
        analyticsProvider.trackEvent(AnalyticsEvent.SmartLockSaved)
    }

    /**
     * The stored password credentials; a CredentialException when none is stored, so callers
     * that treat saved credentials as optional catch it.
     */
    override suspend fun fetchCredentials(): EmailPasswordCredentials =
        getCredentials() ?: throw CredentialException(message = "No stored password credentials")

    /** Stores the credentials the user signed in with. */
    override suspend fun signIn(email: String, password: String) = save(email, password)
}
