/*
 * Hosts the Compose UI. Hilt injects the fields during super.onCreate, so they are ready before
 * setContent reads them. The content builds a navigation controller and a FlapjackNavigator bound
 * to it. It then hands the view-model stores down through composition locals. FlapjackNavigation
 * receives the rest, including a lambda that asks the repository whether app lock is on.
 */
package mobile.kraken.android

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.mvi.ComposeViewModelFactoryStore
import app.mvi.ComposeViewModelStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelStore
import login.LoginSettings
import storage.Settings as AppSettings

// A FragmentActivity (a ComponentActivity): the biometrics prompt that the security settings show needs one.
@AndroidEntryPoint(FragmentActivity::class)
class FlapjackMainActivity : Hilt_FlapjackMainActivity() {
    @Inject
    lateinit var loginSettings: LoginSettings
    @Inject
    lateinit var settings: AppSettings
    @Inject
    lateinit var androidReviewManager: AndroidReviewManager

    @Inject
    lateinit var composeViewModelStore: ComposeViewModelStore
    @Inject
    lateinit var composeViewModelFactoryStore: ComposeViewModelFactoryStore
    @Inject
    lateinit var securitySettingsRepository: SecuritySettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets the content draw edge to edge beneath the system bars, so the
        // composables must handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val navController: NavHostController = rememberNavController()

            // Keyed on navController, so the navigator is rebuilt only when the controller
            // changes, not on every recomposition.
            val helper = remember(navController) { FlapjackNavigator(this, navController) }

            SystemBarsAppearance()
            // Every composable below this reads the same injected stores through these two locals.
            CompositionLocalProvider(
                LocalComposeViewModelStore provides composeViewModelStore,
                LocalComposeViewModelFactoryStore provides composeViewModelFactoryStore
            ) {
                // Because buildSecuritySettings is a lambda, the repository is queried each time
                // FlapjackNavigation calls it, not once here.
                FlapjackNavigation(
                    androidReviewManager,
                    helper,
                    loginSettings,
                    buildSecuritySettings = {
                        securitySettingsRepository.isAppLockEnabled()
                    },
                )
            }
        }
    }
}
