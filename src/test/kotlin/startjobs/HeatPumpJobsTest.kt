package startjobs

import app.start.AppScreen
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.graphql.Seed

/**
 * The own heat pump's jobs (J90-J99, issue 35) from the launcher: the seed's customer, signed in to Great Britain, opens
 * the heat pump "Cosy 6" (HeatPumpArea) from the devices tab. README "Own heat pump" says where the jobs stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [testsupport.LegacyBitmapStandIn::class])
class HeatPumpJobsTest {
    private val seed = Seed.load()
    private val backend = seed.backend()
    private val cms = seed.cmsBackend()!!

    @Before
    fun pointTheAppAtTheBackend() {
        System.setProperty("app.server.url", backend.url)
        System.setProperty("app.cms.url", cms.url)
        System.setProperty("app.cms.token", "cms-token")
        System.setProperty("launchdarkly.flags", "stubs/graphql/resources/stubs/graphql/flags.json")
    }

    @After
    fun stop() {
        listOf("app.server.url", "app.cms.url", "app.cms.token", "launchdarkly.flags").forEach(System::clearProperty)
        backend.close()
        cms.close()
    }

    /** Signs in to Great Britain from the launcher, opens the heat pump's dashboard from the devices tab, then takes [steps]. */
    private fun dashboard(name: String, steps: AppScreen.() -> Unit) {
        val screen = AppScreen(File("target/screens/heat-pump-$name"))
        try {
            screen.start()
            listOf(
                "wait Login button", "tap Login territory united states", "tap Login territory great britain",
                "type Login email=ada@example.com", "type Password=correct horse", "tap Login button",
                "wait Tab devices", "tap Tab devices", "wait Cosy 6", "tap Cosy 6", "wait Living room",
            ).forEach(screen::perform)
            screen.steps()
        } finally {
            screen.close()
        }
    }

    /** J91: the dashboard shows the heat pump's zones, the heating zone's target and the menu of its screens. */
    @Test
    fun j91_dashboardShowsTheZones() = dashboard("j91") {
        perform("wait Hot water")
        perform("wait Living room sensor")
        perform("wait 68.9°F")
        perform("wait Heatpump schedules button Living room")
    }
}
