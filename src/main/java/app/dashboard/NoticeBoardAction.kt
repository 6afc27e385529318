package app.dashboard

/**
 * What the notice board card sends: refresh, navigation finished, a notice clicked or viewed.
 */
typealias NoticeBoardAction = DashboardEvent2
