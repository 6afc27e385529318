/*
 * Models navigation links: Root, or OpenLink carrying a LinkTarget.
 */
package app.meterreading2

import app.energy3.ExternalLink
import app.energy3.InternalLink
import web.Uri

sealed class Link {
    sealed class LinkTarget (val link: InternalLink) {
        /**
         * HowToRead stores an ExternalLink built from url as its base InternalLink.
         */
        data class HowToRead(val url: Uri) : LinkTarget(
            link = ExternalLink(url)
        )
    }
    data object Root : Link()
    data class OpenLink(
        val meterReadingLink: LinkTarget,
    ) : Link()
}
