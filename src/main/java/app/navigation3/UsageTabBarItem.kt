/*
 * Usage tab with the route "Usage"; its tint is on by default.
 */
package app.navigation3

data object UsageTabBarItem : TabBarItem("Usage")
