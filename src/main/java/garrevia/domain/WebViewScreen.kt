/*
 * Carries a URI, an optional continuation action and an optional user agent as screen content with
 * no layout.
 */
package garrevia.domain

import layout.ScreenLayout
import uri.Uri

data class WebViewScreen(
    override val screenName: String? = null,
    val uri: Uri,
    val continuationAction: BackendAction? = null,
    val userAgent: String? = null,
) : ScreenContent {
    override val layout: ScreenLayout? = null
}
