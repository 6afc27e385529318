/*
 * Hilt-enabled application that gives the base application its configuration and its Compose
 * theme.
 */
package mobile.kraken.android

import androidx.compose.runtime.Composable
import app.config2.TerritoryConfigRegistry
import markets.MarketSdkConfigurator
import app.theme.BrandTheme
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(BaseApplication::class)
class OctopusApp : Hilt_OctopusApp() {

    /**
     * A getter, so each access reads MarketSdkConfigurator.sdkConfiguration again instead of
     * storing it in a field.
     */
    override val appComponent: TerritoryConfigRegistry
        get() = MarketSdkConfigurator.sdkConfiguration

    @Composable
    override fun AppTheme(content: @Composable () -> Unit): Unit {
        BrandTheme(content)
    }
}
