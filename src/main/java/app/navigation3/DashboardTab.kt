package app.navigation3

/**
 * The home screen's Dashboard tab.
 */
typealias DashboardTab = DashboardTabBarItem
