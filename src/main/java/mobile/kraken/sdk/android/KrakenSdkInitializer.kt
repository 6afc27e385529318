/*
 * Startup initializer that registers the configuration of a context implementing ConfigProvider
 * with ConfigRegistry.
 */
package mobile.kraken.sdk.android

import android.content.Context
import androidx.startup.Initializer
import provider.ConfigProvider
import registry.ConfigRegistry

class KrakenSdkInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        configureKraken(context)
    }

    /**
     * An empty list means the startup library runs no other initializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    // Only contexts that supply a configuration are registered; others are ignored.
    fun configureKraken(context: Context) {
        (context as? ConfigProvider)?.let { configAware ->
            ConfigRegistry.register(configAware.provideConfig())
        }
    }
}
