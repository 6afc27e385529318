package mobile.kraken.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.biometrics.BiometricsPrompt
import app.biometrics.rememberBiometricsPromptState
import app.platform.applyTheme
import krakenapp.LocalAppNavigator
import login.LoginSettings

/**
 * The main activity's content in the app's theme: the app's navigation over [navigator], and the
 * app review prompt and the screens' toasts (`coral.ui.Toast`) over it. With the app lock on
 * ([buildSecuritySettings]), the app opens behind the biometrics prompt; a failed check signs out.
 */
@Composable
fun FlapjackNavigation(
    reviewManager: AndroidReviewManager,
    navigator: FlapjackNavigator,
    loginSettings: LoginSettings,
    buildSecuritySettings: () -> Boolean,
) {
    applyTheme {
        CompositionLocalProvider(LocalAppNavigator provides navigator) {
            ComposableSingletons.mainLambda()
        }
        reviewManager.ReviewPrompt(navigator.activity)
        coral.ui.ToastContainer()
        BiometricsPrompt(rememberBiometricsPromptState(initialVisible = buildSecuritySettings(), logoutOnFail = true))
    }
}
