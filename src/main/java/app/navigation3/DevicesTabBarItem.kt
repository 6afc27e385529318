/*
 * Devices tab with the route "Devices"; its tint starts as true.
 */
package app.navigation3

data object DevicesTabBarItem : TabBarItem("Devices")
