/*
 * Marker navigation contract for the app, adding nothing to NavigationActions.
 */
package app.navigation18

interface AppNavigationActions : NavigationActions
