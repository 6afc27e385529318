/*
 * Dashboard actions for refreshing, finishing navigation, and clicking or viewing notices; a click
 * carries its link and an internal flag.
 */
package app.dashboard

sealed class DashboardEvent2 : DashboardAction {
    data object Refresh : DashboardEvent2()
    data object NavigationFinished : DashboardEvent2()
    data class NoticeClicked(val link: String, val isInternal: Boolean) : DashboardEvent2()
    data class NoticeViewed(val tag: String) : DashboardEvent2()
}
