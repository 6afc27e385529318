package screenstate

import garrevia.domain.BackendAction
import uri.Uri

/**
 * Screen view state for the web view screen.
 * @param uri The url for the web view screen to open
 * @param userAgent The userAgent for the web view screen
 * @param continuationAction The backend action to continue with after continuing from the web view screen
 * @param secureBrowsing Flag to indicate whether secure brwosing is enabled or not
 */
data class WebViewScreenViewState(
    val uri: Uri,
    val userAgent: String?,
    val continuationAction: BackendAction?,
    val secureBrowsing: Boolean,
) : ScreenViewState()
