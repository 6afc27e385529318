package app.platform

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Applies the theme provided by the [KrakenApp] application to [content].
 *
 * Throws [IllegalArgumentException] if the application context is not a [KrakenApp].
 */
@Composable
fun applyTheme(
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Checks the application context because the composition's local context is usually an
    // Activity, not the Application.
    val appContext = context.applicationContext
    val themeData = appContext as? KrakenApp ?: throw IllegalArgumentException(
        "AppTheme can only be used within a KrakenApp context. " +
            "Ensure your Application class implements KrakenApp interface. " +
            "Current application class: ${appContext.javaClass.simpleName}"
    )

    // The theme comes entirely from the app's setThemedContent.
    themeData.setThemedContent(content)
}
