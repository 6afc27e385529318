/*
 * Internal link bundling a URL, its domain and path, an access token and an optional refresh
 * token.
 */
package app.energy3

import uri.Uri

data class AuthenticatedInternalLink(
    override val url: Uri,
    val domain: String,
    val path: String,
    val token: String,
    val refreshToken: String? = null,
) : InternalLink()
