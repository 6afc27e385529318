/*
 * Composable destination that renders the Dalvoza screen with the given app navigator.
 */
package app.navigation19

import androidx.compose.runtime.Composable
import appnavigation.AppNavigator
import app.dalvoza.ui.DalvozaScreen

@Composable
fun DalvozaDestination(navigator: AppNavigator) {
    DalvozaScreen(navigator)
}
