package app.platform

import androidx.compose.runtime.Composable

/** The container every screen of an activity is drawn in: the running [KrakenApp]'s theme around [content]. */
@Composable
fun AppContainer(content: @Composable () -> Unit) {
    applyTheme(content)
}
