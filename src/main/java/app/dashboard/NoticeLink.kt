/*
 * Sorts notice links into external and internal, wrapping the Uri2 in a LinkResult or a UrlLink
 * respectively, which link then exposes.
 */
package app.dashboard

import app.energy3.InternalLink
import app.energy3.LinkResult
import app.energy3.UrlLink
import app.uri.Uri2

sealed class NoticeLink(open val link: InternalLink) {
    data class ExternalNoticeLink(val url: Uri2) : NoticeLink(LinkResult(url)) {
        override fun toString(): String = "External(url=$url)"
    }

    data class InternalNoticeLink(val url: Uri2) : NoticeLink(UrlLink(url)) {
        override fun toString(): String = "InternalNoTitle(url=$url)"
    }
}
