/*
 * Holds the URL to load and an isLoading flag, which starts true, as Compose snapshot state.
 */
package app.webview

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class WebViewState(url: String) {
    val url by mutableStateOf(url)
    var isLoading by mutableStateOf(true)
}
