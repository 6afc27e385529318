package mobile.kraken.android

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController

/**
 * Navigation for the main activity's content: back goes up the nav controller's back stack, and
 * leaves the activity once nothing is left on it.
 */
class FlapjackNavigator(
    val activity: ComponentActivity,
    val navController: NavHostController,
) {
    fun goBack() {
        if (!navController.popBackStack()) {
            activity.finish()
        }
    }
}
