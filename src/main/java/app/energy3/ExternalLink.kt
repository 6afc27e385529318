package app.energy3

import uri.Uri

/**
 * A link opened outside the app, in the browser; it stands wherever an [InternalLink] is expected.
 */
data class ExternalLink(val uri: Uri) : InternalLink() {
    override val url: Uri get() = uri
}
