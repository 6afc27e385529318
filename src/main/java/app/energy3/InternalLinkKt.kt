/*
 * Wraps a Uri with tokens as an AuthenticatedInternalLink; a null path becomes an empty string.
 */
package app.energy3

import uri.Uri

fun Uri.toAuthenticatedLink(
    token: String,
    refreshToken: String?
) = AuthenticatedInternalLink(
    url = this,
    domain = this.domain(),
    path = this.path ?: "",
    token = token,
    refreshToken = refreshToken,
)
