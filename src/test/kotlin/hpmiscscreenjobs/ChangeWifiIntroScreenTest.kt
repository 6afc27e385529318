package hpmiscscreenjobs

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.analytics4.AnalyticsScreenViewModel
import app.analytics4.CompositeAnalyticsProvider
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.navigation16.StringRes
import app.navigation18.SoldeLiaNavigator
import app.theme.BrandTheme
import changewifi.screens.IntroScreen
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J101: the user opens the change-Wi-Fi intro of the in-home device and continues; the flow goes on to its
 * location permission step.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeWifiIntroScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun continueTakesTheUserToTheLocationPermissionStep() {
        // The app's navigator (FlapjackNavigator behind DelegatingSoldeLiaNavigator) drives the NavHost of the whole
        // app; here a recorder of the navigator calls stands in for it.
        val calls = mutableListOf<String>()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SoldeLiaNavigator::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "SoldeLiaNavigator"
                else -> calls.add(method.name).let { null }
            }
        } as SoldeLiaNavigator
        // The screen's analytics view model as ScreenModule's factory store holds it (ScreenModule is out of the build).
        val factories = ComposeViewModelFactoryStore(
            mapOf(AnalyticsScreenViewModel.Factory::class.java to AnalyticsScreenViewModel.DefaultAnalyticsScreenViewModelFactory(CompositeAnalyticsProvider(emptyList()))),
        )
        // An earlier test may have left the UI dispatchers counting a dispatch that never runs.
        testsupport.releaseUiDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                BrandTheme {
                    CompositionLocalProvider(LocalComposeViewModelFactoryStore provides factories) {
                        // The screen keeps its view model on its navigation back-stack entry, as in the app's NavHost.
                        NavHost(rememberNavController(), startDestination = "intro") {
                            composable("intro") { IntroScreen(navigator) }
                        }
                    }
                }
            }
            val context = ApplicationProvider.getApplicationContext<Context>()

            compose.onNodeWithText(context.getString(StringRes.changeWifiIntroButton)).performClick()
            compose.waitForIdle()
            assertEquals(listOf("openChangeWifiFromSettings"), calls)
        } finally {
            activity.pause().stop().destroy()
        }
    }
}
