package app.navigation3

/**
 * The home screen's Billing tab.
 */
typealias BillingTab = BillingTabBarItem
