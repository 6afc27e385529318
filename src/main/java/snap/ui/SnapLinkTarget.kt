package snap.ui

import app.energy3.AuthenticatedInternalLink

/** Where a snap page opens. */
sealed interface SnapLinkTarget {
    val destination: AuthenticatedInternalLink

    /** The game itself, in the web view signed in as the user. */
    data class WebLink(val link: AuthenticatedInternalLink) : SnapLinkTarget {
        override val destination: AuthenticatedInternalLink get() = link
    }
}
