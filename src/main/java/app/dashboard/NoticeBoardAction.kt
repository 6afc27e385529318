package app.dashboard

/**
 * What the notice board card sends: refresh, navigation finished, a notice clicked or viewed.
 */
typealias NoticeBoardAction = DashboardEvent2

/**
 * Where a notice board button leads: an external or an internal link.
 */
typealias NoticeBoardLink = NoticeLink
