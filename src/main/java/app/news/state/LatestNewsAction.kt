/*
 * Actions that the latest-news card sends, each also usable as a DashboardAction.
 */
package app.news.state

import app.dashboard.DashboardAction

sealed class LatestNewsAction : DashboardAction {
    /**
     * Carries the link of the clicked post together with its postName.
     */
    data class CardClicked(val link: String, val postName: String) : LatestNewsAction()
    data object NavigationFinished : LatestNewsAction()
    data object Refresh : LatestNewsAction()
}
