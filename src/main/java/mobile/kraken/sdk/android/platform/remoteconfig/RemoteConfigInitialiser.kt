/*
 * At startup, registers the in-app default values with Firebase Remote Config and then triggers a
 * refresh of the flow repository obtained through a Hilt entry point.
 */
package mobile.kraken.sdk.android.platform.remoteconfig

import android.content.Context
import androidx.startup.Initializer
import app.platform.RemoteConfigDefaults
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dagger.hilt.EntryPoints
import flow.provider.FlowProvider

class RemoteConfigInitialiser : Initializer<Unit> {
    override fun create(context: Context) {
        configureRemoteConfig(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    fun configureRemoteConfig(context: Context) {
        // The returned Task is not awaited, so the refresh below starts as soon as this call
        // returns.
        Firebase.remoteConfig.setDefaultsAsync(RemoteConfigDefaults.instance)
        val flowProvider: FlowProvider = EntryPoints.get(context, FlowProvider::class.java)
        val flowRepository = flowProvider.flow
        flowRepository.refresh()
    }
}
