package app.navigation3

/** The devices tab; see [DevicesTabBarItem]. */
typealias DevicesTab = DevicesTabBarItem
