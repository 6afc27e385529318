/*
 * Navigation targets for latest news; Web is the only case.
 */
package app.news.state

sealed class LatestNewsNavigationState {
    data class Web(val latestNewsLink: LatestNewsLinkState) : LatestNewsNavigationState()
}
