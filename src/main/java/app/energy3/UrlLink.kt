package app.energy3

import uri.Uri

/**
 * A page of the website at [url], opened as an in-app link.
 */
data class UrlLink(override val url: Uri) : InternalLink()
