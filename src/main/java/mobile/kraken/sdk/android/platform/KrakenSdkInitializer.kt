/*
 * Runs through androidx.startup when the app starts and, if the context is the KrakenApp, hands
 * its appComponent to TerritoryConfigRegistry.
 */
package mobile.kraken.sdk.android.platform

import android.content.Context
import androidx.startup.Initializer
import app.platform.KrakenApp
import territory.config.TerritoryConfigRegistry

class KrakenSdkInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initSdk(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    fun initSdk(context: Context) {
        (context as? KrakenApp)?.let {
            TerritoryConfigRegistry.setTerritoryConfigs(it.appComponent)
        }
    }
}
