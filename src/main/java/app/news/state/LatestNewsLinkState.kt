/*
 * Wraps a LinkResult for opening a latest-news link.
 */
package app.news.state

import app.energy3.LinkResult

sealed class LatestNewsLinkState(val link: LinkResult) {
	/**
	 * latestNewsLink is also passed on as the base link, so both properties hold the same value.
	 */
	data class External(val latestNewsLink: LinkResult) : LatestNewsLinkState(latestNewsLink)
}
