/*
 * Runs at app startup with no initialiser dependencies. It registers the bundled XML defaults with
 * Firebase Remote Config, then tells the loader obtained from Hilt to load values.
 */
package energy.octopus.prirelin.android.common.platform.initialiser

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dagger.hilt.android.EntryPointAccessors
import energy.octopus.prirelin.android.R
import androidx.startup.Initializer
import ud.RemoteConfigEntryPoint

class RemoteConfigInitialiser : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        setUpRemoteConfig(context = context)
    }

    fun setUpRemoteConfig(context: Context) {
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // An Initializer cannot take field injection, so the loader is fetched from the
        // application's Hilt component through an entry point.
        EntryPointAccessors.fromApplication(
            context,
            RemoteConfigEntryPoint::class.java
        ).remoteConfigLoader().load()
    }
}
