/*
 * At startup on Android 14 and later, launches a coroutine on the process lifecycle scope that
 * asks a CredentialManager, taken from a Hilt entry point, to prepare a password-only credential
 * request. create returns at once, and the preparation runs later on that scope. A
 * GetCredentialException from the call is swallowed, so a failed warm-up leaves startup
 * unaffected.
 */
package mobile.kraken.sdk.android.platform.credentials

import android.content.Context
import android.os.Build
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.Initializer
import app.fentania.port.OnboardingProvider
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch

class CredentialsManagerInitialiser : Initializer<Unit> {
    override fun create(context: Context) {
        warmUpCredentials(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    // Calls prepareGetCredential early, while the app starts up.
    fun warmUpCredentials(context: Context) {
        // prepareGetCredential exists only from API 34, so on older versions nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The process lifecycle scope is tied to no single activity, so the coroutine is not
            // cancelled when a screen closes.
            ProcessLifecycleOwner
                .get()
                .lifecycleScope
                .launch {
                    prepareGetCredential(context)
                }
        }
    }

    private suspend fun prepareGetCredential(applicationContext: Context) {
        // The entry point's session member supplies the CredentialManager here.
        val credentialManager: CredentialManager =
            EntryPoints
                .get(
                    applicationContext,
                    OnboardingProvider::class.java,
                ).session
        // The request asks only for saved passwords.
        val passwordOption = GetPasswordOption()
        val request =
            GetCredentialRequest(
                listOf(passwordOption),
            )
        // The prepared result is discarded, and only GetCredentialException is caught, so any
        // other exception still leaves the coroutine.
        try {
            credentialManager.prepareGetCredential(request)
        } catch (_: GetCredentialException) {
        }
    }
}
