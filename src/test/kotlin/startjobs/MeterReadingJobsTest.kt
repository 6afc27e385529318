package startjobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.start.AppScreen
import app.start.Backends
import app.start.signIn
import java.io.File
import java.time.Duration
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.graphql.MeterReadingArea
import stubs.graphql.Seed

/**
 * Meter readings (J25-J29) from the launcher, as the seed's customer in Great Britain (picked on the login screen):
 * the dashboard's quick action opens the choice of meter, which leads to a meter's reading and to the reading history;
 * the dashboard's smart-meter card opens the booking page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MeterReadingJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val meterReadings = seed.areas.getValue("MeterReadingArea") as MeterReadingArea
    private val screen = AppScreen(File("target/screens/meter-reading-test"))

    @After
    fun stop() = screen.close()

    /** Logs in as Ada in Great Britain and waits for the dashboard; then takes [steps]. */
    private fun fromTheDashboard(vararg steps: String) {
        screen.signIn(britain = true, home = "Quick action submit meter reading")
        steps.forEach(::perform)
    }

    /**
     * A step as AppScreen takes it, with the windows drawn after it and while waiting: Compose measures content that
     * changed without a new layout request (a cross-fade's next screen) only when its window draws, and Robolectric's
     * windows draw only when asked (the start command draws them for its pictures).
     */
    private fun perform(step: String) {
        if (step.startsWith("wait ")) {
            val text = step.removePrefix("wait ")
            val deadline = System.currentTimeMillis() + 20_000
            while (screen.texts().none { it.contains(text, true) }) {
                check(System.currentTimeMillis() < deadline) { "'$text' did not show within 20 s; the screen reads ${screen.texts()}" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                drawWindows()
            }
        } else {
            screen.perform(step)
        }
        drawWindows()
    }

    private fun drawWindows() = windows().filter { it.width > 0 && it.height > 0 }.forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    private val today get() = Clock.System.todayIn(TimeZone.of("Europe/London"))

    /** J25: a reading for the gas meter, confirmed, is recorded for it as of today and the success step shows. */
    @Test
    fun submitsAMeterReading() {
        fromTheDashboard(
            "tap Quick action submit meter reading", "tap Meter selection gas title", "wait Meter reading last reading 4210",
            "type Meter reading value label=4350", "tap Meter reading submit", "wait Meter reading confirm", "tap Meter reading confirm", "wait Meter reading success",
        )
        val recorded = meterReadings.readings.getValue("G-1").first()
        assertEquals("${today}T00:00:00Z", recorded.readAt)
        assertEquals(listOf("4350.00"), recorded.registers.map { it.value })
    }

    /** J26: a reading far above the expected range shows the warning and is not sent; sent again as it is, it is recorded. */
    @Test
    fun warnsOfAnImplausibleReadingAndStillSendsIt() {
        fromTheDashboard(
            "tap Quick action submit meter reading", "tap Meter selection gas title", "wait Meter reading last reading 4210",
            "type Meter reading value label=9999", "tap Meter reading submit", "wait Meter reading error too high",
        )
        assertEquals(listOf("R-G1-2", "R-G1-1"), meterReadings.readings.getValue("G-1").map { it.id })
        listOf("tap Meter reading submit alternative", "wait Meter reading confirm", "tap Meter reading confirm", "wait Meter reading success").forEach(::perform)
        assertEquals(listOf("9999.00"), meterReadings.readings.getValue("G-1").first().registers.map { it.value })
    }

    /** J27: the choice of meter lists the property's electricity and gas meters; picking one opens its reading. */
    @Test
    fun choosesTheMeterToRead() {
        fromTheDashboard("tap Quick action submit meter reading", "wait Meter selection gas title")
        val meters = screen.texts()
        assertTrue(meters.toString(), "METER READING PHYSICAL ID 21L0012345" in meters && "METER READING PHYSICAL ID G4A0054321" in meters)
        perform("tap Meter selection electricity title")
        perform("wait Meter reading last reading 12480")
        assertTrue("METER READING PHYSICAL ID 21L0012345" in screen.texts())
    }

    /** J28: the reading history shows the first meter's readings, newest first, then the gas meter's. */
    @Test
    fun showsTheReadingHistory() {
        fromTheDashboard("tap Quick action submit meter reading", "tap Meter selection fenda za", "wait 12480")
        val electricity = screen.texts()
        assertEquals(listOf("12480", "12190", "11930"), electricity.filter { it in setOf("12480", "12190", "11930") })
        perform("tap Fenda za gas")
        perform("wait 4210")
        assertTrue(screen.texts().toString(), "4020" in screen.texts())
    }

    /**
     * J28 for a smart meter (the second home's, picked as in J8): the history's usage segment shows what the meter used
     * each day, from its daily readings (newest first).
     */
    @Test
    fun showsASmartMetersUsage() {
        fromTheDashboard("tap SW1Y 4JH", "tap 221B Baker Street", "wait NW1 6XE", "tap Quick action submit meter reading", "tap Meter selection fenda za", "wait 3161")
        perform("tap Fenda za usage data type")
        perform("wait 8.15")
        assertEquals(listOf("8.15", "7.55", "9.2", "7.45", "8.25"), screen.texts().filter { it.matches(Regex("\\d+\\.\\d+")) })
    }

    /** J29: the dashboard's booking card opens the account's booking page, signed in. */
    @Test
    fun opensTheSmartMeterBooking() {
        fromTheDashboard("wait Smart meter booking button", "tap Smart meter booking button", "wait Smart meter booking description")
        val page = webViews().map { shadowOf(it).lastLoadedUrl }.single()
        assertTrue(page, "/A-1234ABCD/smets2-booking" in page)
    }

    /** The app's windows (their root views). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).filter { it.isAttachedToWindow }
    }

    /** The web views on screen. */
    private fun webViews(): List<WebView> {
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return windows().flatMap(::all).filterIsInstance<WebView>()
    }
}
