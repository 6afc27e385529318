/*
 * Lets app.navigator code refer to appnavigation.AppNavigator by its short name.
 */
package app.navigator

typealias AppNavigator = appnavigation.AppNavigator
