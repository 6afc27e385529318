/*
 * Base Application that must provide themed Compose content and a TerritoryConfigRegistry
 * component.
 */
package app.platform

import android.app.Application
import androidx.compose.runtime.Composable
import app.config2.TerritoryConfigRegistry

abstract class KrakenApp : Application() {
    @Composable
    abstract fun setThemedContent(content: @Composable () -> Unit)
    abstract val appComponent: TerritoryConfigRegistry
}
