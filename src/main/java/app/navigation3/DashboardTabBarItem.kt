/*
 * Dashboard tab routed to "Dashboard"; its tint defaults to true.
 */
package app.navigation3

data object DashboardTabBarItem : TabBarItem("Dashboard")
