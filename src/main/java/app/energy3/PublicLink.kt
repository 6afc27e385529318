package app.energy3

import uri.Uri

/**
 * A public page of the website, opened without the user's session token.
 */
data class PublicLink(override val url: Uri) : InternalLink()
