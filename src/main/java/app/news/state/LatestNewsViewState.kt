/*
 * Screen state that pairs the news with an optional navigation target.
 */
package app.news.state

import app.news.LatestNews

/**
 * navigationState may be null, so a state can exist without any navigation target.
 */
data class LatestNewsViewState(val news: LatestNews, val navigationState: LatestNewsNavigationState?) {}
