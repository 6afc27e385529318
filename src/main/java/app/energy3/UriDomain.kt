package app.energy3

import uri.Uri

/**
 * The domain an authenticated link is for: the url's host, or an empty string when it has none.
 */
fun Uri.domain(): String = host.orEmpty()
