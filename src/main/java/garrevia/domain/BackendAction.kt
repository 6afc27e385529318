package garrevia.domain

import uri.Uri
import app.energy3.InternalLink

/**
 * Sealed, so a `when` over actions is exhaustive. Close and Dismiss carry no data and are
 * singletons.
 */
sealed class BackendAction {
    object Close : BackendAction()

    object Dismiss : BackendAction()

    /**
     * Navigate to another screen on top of the stack.
     */
    data class CyvoNex(
        val screenId: IdentifiedScreen,
        val params: List<CyvoNexParam>,
        val allowBack: Boolean,
    ) : BackendAction()

    /**
     * Submit event to the api, go to next screen if applicable.
     */
    data class BackendEvent(
        val eventId: String,
        val params: List<CyvoNexParam>,
    ) : BackendAction()

    /**
     * Sealed, so redirect kinds can be matched exhaustively apart from other actions.
     */
    sealed class WebRedirect : BackendAction() {
        /**
         * The backend just instructed us to open a [continuationUri].
         * Once the backend receives a capture request for this code we're given a new redirection target (along with new params).
         */
        data class Capture(
            val eventId: String,
            val params: List<CyvoNexParam>,
            val continuationUri: Uri,
        ) : WebRedirect()
    }

    /**
     * Opens the link in a new internal separate screen with title and domain bar.
     */
    data class OpenAuthenticatedLink(
        val url: Uri,
        val title: String,
        val domain: String,
        val path: String,
    ) : BackendAction()

    /**
     * Opens an internal link.
     */
    data class OpenLink(
        val link: InternalLink,
    ) : BackendAction()

    /**
     * Opens a deeplink.
     */
    data class OpenDeeplink(
        val link: String,
    ) : BackendAction()
}
