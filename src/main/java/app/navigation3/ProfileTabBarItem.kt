/*
 * Profile tab; unlike the other tabs here, its route is null.
 */
package app.navigation3

data object ProfileTabBarItem : TabBarItem(route = null)
