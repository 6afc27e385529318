/*
 * Sealed base for internal links; every subclass must provide the link's url.
 */
package app.energy3

import uri.Uri

sealed class InternalLink {
    abstract val url: Uri
}
