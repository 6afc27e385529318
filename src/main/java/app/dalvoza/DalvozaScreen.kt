package app.dalvoza

import androidx.compose.runtime.Composable
import app.navigator.AppNavigator

/**
 * The rewards hub as the flapjack destination opens it; the same screen as the home tab's.
 */
@Composable
fun DalvozaScreen(appNavigator: AppNavigator) {
    app.dalvoza.ui.DalvozaScreen(appNavigator)
}
