/*
 * On API 34 and above, launches a coroutine on the process lifecycle scope. The coroutine gets the
 * credential manager from an entry point and calls h with a qmc request holding one x4d option.
 * Exceptions of type mmc from that call are swallowed. Below API 34 the setup does nothing.
 */
package tech.zalmelia.mobile.sdk.android.credentials

import android.content.Context
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.CredentialsEntryPoint
import unnamed.m2y
import unnamed.mmc
import unnamed.njf
import unnamed.qmc
import unnamed.tp9
import unnamed.x4d

internal class CredentialsManagerInitialiser : njf<Any> {

    private suspend fun prepareGetCredential(appContext: Context) {
        val credentialManager = tp9.a(appContext, CredentialsEntryPoint::class.java)
            .credentialManager()
        try {
            credentialManager.h(
                qmc(
                    listOf(x4d()),
                ),
            )
        } catch (exception: mmc) {
            // Failures are ignored.
        }
    }

    fun startCredentialsSetup(appContext: Context) {
        if (Build.VERSION.SDK_INT >= 34) {
            // startCredentialsSetup returns right after launching and does not wait for the
            // coroutine to finish.
            ProcessLifecycleOwner.get()
                .lifecycleScope.launch {
                    prepareGetCredential(appContext)
                }
        }
    }

    override fun create(context: Context): Any = startCredentialsSetup(context).let {
        return m2y.a
    }

    override fun dependencies(): List<Class<out njf<*>>> {
        return emptyList()
    }
}
