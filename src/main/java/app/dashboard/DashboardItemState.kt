package app.dashboard

/**
 * The state of one dashboard item: any dashboard section or card, all of which are Refreshable.
 */
typealias DashboardItemState = Refreshable
