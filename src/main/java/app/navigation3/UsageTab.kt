package app.navigation3

/** The usage tab; see [UsageTabBarItem]. */
typealias UsageTab = UsageTabBarItem
