package mobile.kraken.android

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.platform.applyTheme
import login.LoginSettings

/**
 * The main activity's content in the app's theme: the app's navigation, with back handled by
 * [navigator], and the app review prompt over it.
 */
@Composable
fun FlapjackNavigation(
    reviewManager: AndroidReviewManager,
    navigator: FlapjackNavigator,
    loginSettings: LoginSettings,
    buildSecuritySettings: () -> Boolean,
) {
    applyTheme {
        ComposableSingletons.mainLambda()
        BackHandler { navigator.goBack() }
        reviewManager.ReviewPrompt(navigator.activity)
    }
}
