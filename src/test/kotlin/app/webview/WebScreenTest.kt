package app.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.mvi.ComposeViewModelStore
import app.mvi.LocalComposeViewModelStore
import app.navigation13.AccountNavigator
import app.theme.BrandTheme
import app.webmodel.WebViewModel
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** J66: an in-app web page opens its address in a web view, inside a navigation destination as the app shows it. */
@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    private val calls = mutableListOf<String>()

    /** Records which navigation the screen asks for. */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountNavigator::class.java)) { _, method, _ ->
        calls += method.name
        null
    } as AccountNavigator

    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    @Test
    fun thePageAddressIsLoaded() {
        // The loading indicator animates without end: frames run only when the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent {
                BrandTheme {
                    CompositionLocalProvider(LocalComposeViewModelStore provides ComposeViewModelStore(mapOf(WebViewModel::class.java to WebViewModel()))) {
                        NavHost(rememberNavController(), startDestination = "web") {
                            composable("web") { WebScreen("Help", "https://supplier.example/help-and-faqs/", navigator) }
                        }
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

            val webView = controller.get().window.decorView.webViews().single()
            assertEquals("https://supplier.example/help-and-faqs/", shadowOf(webView).lastLoadedUrl)
            assertEquals(true, webView.settings.javaScriptEnabled)
        } finally {
            // Clears the destination's view models, so no work of theirs is left on the main looper.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            // The frame clock is process-wide: later tests need it running again.
            ShadowChoreographer.setPaused(false)
        }
    }
}
