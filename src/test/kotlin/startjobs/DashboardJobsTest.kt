package startjobs

import android.webkit.WebView
import app.start.AppScreen
import app.start.Backends
import app.start.signIn
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import stubs.graphql.DashboardArea
import stubs.graphql.PromptsArea
import stubs.graphql.Seed

/**
 * Home and dashboard jobs (J18-J23) from the launcher, as the seed's customer of the British market: the dashboard's
 * cards come from the content service's stand-in and the feature flags' file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DashboardJobsTest {
    private val seed = Seed.load().apply {
        // J23: this tax year's discount-scheme application, refused as the account is not in Scotland (the seed's is approved).
        val today = Clock.System.todayIn(TimeZone.of("Europe/London"))
        val year = if (today.monthNumber > 4 || today.monthNumber == 4 && today.dayOfMonth > 6) today.year else today.year - 1
        (areas.getValue("PromptsArea") as PromptsArea).applications["A-1234ABCD"] =
            listOf(PromptsArea.Application("$year/${(year + 1) % 100}", "REJECTED", "NOT_IN_SCOTLAND"))
    }
    @get:Rule val backends = Backends(seed)
    private val screen = AppScreen(File("target/screens/dashboard-jobs"))

    @Before
    fun pointTheAppAtTheBackends() = screen.signIn(britain = true, home = "A-1234ABCD")

    @After
    fun stop() = screen.close()

    @Test
    fun noticeBoardShowsTheContentServicesNotice() {
        screen.perform("wait Cold snap ahead")
        screen.perform("wait Saving sessions may run this week.")
    }

    @Test
    fun latestNewsOpensThePostInTheBrowser() {
        screen.perform("wait What's new")
        screen.perform("tap Prices from January")
        assertEquals("https://news.energy.example/uk/price-cap", screen.left.single().dataString)
    }

    @Test
    fun quickActionsOpenTheirScreens() {
        screen.perform("tap Quick action request refund")
        screen.perform("wait Request refund recommended refund £4.20")
        screen.perform("back")
        screen.perform("tap Quick action submit meter reading")
        screen.perform("wait METER READING PHYSICAL ID G4A0054321")
    }

    /** J21: the backend's cards for the dashboard show, and a card's link opens in the app's web screen. */
    @Test
    fun serverDrivenCardOpensItsLink() {
        screen.perform("wait Save at night")
        screen.perform("tap Read the tips")
        screen.perform("wait Brisa tec close")
        assertEquals("https://energy.example/tips/night", webPage())
    }

    /** J22: a card's button opens the backend's check-to-continue screen; continuing sends its event and follows the answer. */
    @Test
    fun backendScreenSendsItsEventAndFollowsTheAnswer() {
        screen.perform("tap Review tariff")
        screen.perform("wait Your new tariff starts on 1 February.")
        screen.perform("tick")
        screen.perform("tap Continue")
        screen.perform("wait Brisa tec close")
        assertEquals(listOf("accept-tariff" to mapOf("tariff" to "FIX-12M")), (seed.areas.getValue("DashboardArea") as DashboardArea).receivedEvents)
        assertEquals("https://energy.example/tariffs/fixed-confirmed", webPage())
    }

    /** J23: the prompt card tells this tax year's discount-scheme application was refused; its read-more opens the page. */
    @Test
    fun promptCardShowsTheDiscountApplicationsStatus() {
        screen.perform("wait Heading rejected")
        screen.perform("wait Content rejected not in scotland")
        screen.perform("tap Read more")
        assertEquals("https://supplier.example/blog/warm-home-discount/", screen.left.lastOrNull()?.dataString ?: webPage())
    }

    private fun webPage(): String = screen.views().filterIsInstance<WebView>().map { shadowOf(it).lastLoadedUrl }.single()
}
