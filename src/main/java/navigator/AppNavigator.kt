/*
 * Exposes appnavigation.AppNavigator under this package's name.
 */
package navigator

typealias AppNavigator = appnavigation.AppNavigator
