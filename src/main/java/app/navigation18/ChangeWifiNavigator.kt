/*
 * Declares the navigation actions used by the change-wifi flow.
 */
package app.navigation18

interface ChangeWifiNavigator : NavigationActions
