package app.navigation3

/**
 * The home screen's Profile tab.
 */
typealias ProfileTab = ProfileTabBarItem
