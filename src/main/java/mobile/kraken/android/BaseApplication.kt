package mobile.kraken.android

import androidx.compose.runtime.Composable
import app.platform.KrakenApp

/**
 * The app's Application base: the theme every screen is wrapped in comes from [AppTheme].
 */
abstract class BaseApplication : KrakenApp() {

    @Composable
    abstract fun AppTheme(content: @Composable () -> Unit)

    @Composable
    override fun setThemedContent(content: @Composable () -> Unit) {
        AppTheme(content)
    }
}
