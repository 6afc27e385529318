/*
 * Saves password credentials in one in-memory map and answers credential requests with the entry
 * inserted last. The map lives in the companion object, so every instance and every test share it
 * until Robolectric calls reset between tests. Both calls pass their outcome to the caller's
 * executor rather than calling back directly. Only the password type is handled; any other type
 * ends in an error.
 */
package testsupport

import android.content.Context
import android.credentials.CreateCredentialException
import android.credentials.CreateCredentialRequest
import android.credentials.CreateCredentialResponse
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Stand-in for the device's credential service (Robolectric, the host here, answers its calls with nothing, so a save
 * never returns): it keeps the passwords that are saved, in memory, and offers the last one when the app asks.
 * Registered for every test and the start command in robolectric.properties.
 */
@Implements(value = CredentialManager::class, minSdk = 34)
class CredentialManagerStandIn {
    /**
     * A missing id or secret is stored as an empty string. Saving the same id again replaces its
     * secret but keeps that id's first place in the map's order.
     */
    @Implementation
    protected fun createCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<CreateCredentialResponse, CreateCredentialException>,
    ) {
        val data = request.credentialData
        if (request.type != PASSWORD) {
            executor.execute { callback.onError(CreateCredentialException(CreateCredentialException.TYPE_NO_CREATE_OPTIONS, "only passwords are kept")) }
            return
        }
        passwords[data.getString(ID).orEmpty()] = data.getString(SECRET).orEmpty()
        executor.execute { callback.onResult(CreateCredentialResponse(Bundle())) }
    }

    /**
     * Fails with no credential when nothing is saved or no requested option asks for a password.
     * Otherwise it answers with the last entry, under the same id and secret keys that a save
     * reads.
     */
    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val saved = passwords.entries.lastOrNull()
        if (saved == null || request.credentialOptions.none { it.type == PASSWORD }) {
            executor.execute { callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no saved password")) }
            return
        }
        val data = Bundle().apply { putString(ID, saved.key); putString(SECRET, saved.value) }
        executor.execute { callback.onResult(GetCredentialResponse(Credential(PASSWORD, data))) }
    }

    companion object {
        private const val PASSWORD = "android.credentials.TYPE_PASSWORD_CREDENTIAL"
        private const val ID = "androidx.credentials.BUNDLE_KEY_ID"
        private const val SECRET = "androidx.credentials.BUNDLE_KEY_PASSWORD"
        /**
         * Insertion order matters here: getCredential always picks the last entry.
         */
        private val passwords = LinkedHashMap<String, String>()

        @Resetter
        @JvmStatic
        fun reset() = passwords.clear()
    }
}
