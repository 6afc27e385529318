package startjobs

import android.webkit.CookieManager
import android.webkit.WebView
import app.start.AppScreen
import app.start.Backends
import app.start.signIn
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.graphql.Seed

/**
 * Help and care jobs (J65, J66) from the launcher, as the seed's customer of the British market: moving home
 * from the profile, and the app's web pages, plain and signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HelpJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val screen = AppScreen(File("target/screens/help-jobs"))

    @Before
    fun signInInGreatBritain() = screen.signIn(britain = true, home = "A-1234ABCD")

    @After
    fun stop() = screen.close()

    /** The address the web page on screen loaded. */
    private fun webPage(): String = screen.views().filterIsInstance<WebView>().single().let { shadowOf(it).lastLoadedUrl }

    /** J65: the profile's moving-home option opens the market's move-out page in the app's web view. */
    @Test
    fun j65_movingHomeOpensTheMoveOutPage() {
        screen.perform("tap Tab profile")
        screen.perform("tap Profile option moving home")
        screen.perform("wait Brisa tec close")
        assertEquals("https://supplier.example/move-out", webPage())
    }

    /**
     * J66: a plain page (about us) opens in the web screen without the session; a signed-in page (the smart-meter
     * booking) opens in the authenticated web screen, which hands the page the session's token as a cookie and drops
     * it on close.
     */
    @Test
    fun j66_webPagesPlainAndSignedIn() {
        screen.perform("tap Smart meter booking button")
        screen.perform("wait Brisa tec close")
        val page = webPage()
        assertTrue(page, "/A-1234ABCD/smets2-booking" in page)
        val cookies = CookieManager.getInstance().getCookie(page).orEmpty()
        assertTrue(cookies, Regex("MWAuthToken=[^;]+").containsMatchIn(cookies))
        screen.perform("tap Brisa tec close")
        screen.perform("wait Smart meter booking button")
        assertTrue(CookieManager.getInstance().getCookie(page).isNullOrEmpty())
        screen.perform("tap Tab profile")
        screen.perform("tap Profile option about us")
        screen.perform("wait Brisa tec close")
        assertEquals("https://supplier.example/about-us/?headless=true", webPage())
        assertTrue(screen.views().filterIsInstance<WebView>().single().settings.javaScriptEnabled)
        assertTrue(CookieManager.getInstance().getCookie(webPage()).isNullOrEmpty())
    }
}
