/*
 * Billing tab with the route "Billing"; its tint defaults to true.
 */
package app.navigation3

data object BillingTabBarItem : TabBarItem("Billing")
