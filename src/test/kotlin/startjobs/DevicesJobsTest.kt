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
 * Smart-flex device jobs (J72-J85) from the launcher, as the seed's customer: the Devices tab lists the seed's smart
 * devices (FlexArea, FlexHeatPumpArea) with their status and alerts. README "Jobs from the start" says where the
 * device screens stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DevicesJobsTest {
    private val seed = Seed.load()
    private val backend = seed.backend()
    private val cms = seed.cmsBackend()!!
    private val screen = AppScreen(File("target/screens/devices-jobs"))

    @Before
    fun logInAndOpenDevices() {
        System.setProperty("app.server.url", backend.url)
        System.setProperty("app.cms.url", cms.url)
        System.setProperty("app.cms.token", "cms-token")
        System.setProperty("launchdarkly.flags", "stubs/graphql/resources/stubs/graphql/flags.json")
        screen.start()
        screen.perform("wait Login button")
        screen.perform("type Login email=ada@example.com")
        screen.perform("type Password=correct horse")
        screen.perform("tap Login button")
        screen.perform("wait Tab devices")
        screen.perform("tap Tab devices")
    }

    @After
    fun stop() {
        screen.close()
        listOf("app.server.url", "app.cms.url", "app.cms.token", "launchdarkly.flags").forEach(System::clearProperty)
        backend.close()
        cms.close()
    }

    /** J72: the Devices tab lists the seed's smart heat pump with its smart-control status, and the charger's alert. */
    @Test
    fun devicesTabListsTheSmartDevicesWithTheirStatus() {
        screen.perform("wait Cosy heat pump")
        screen.perform("wait Status smart control")
        screen.perform("wait Charging finished at 06:10.")
    }

    /** J85: the smart-flex heat pump's card opens its controls with the seed's telemetry (mode, target, activity). */
    @Test
    fun heatPumpCardOpensItsControls() {
        screen.perform("tap Cosy heat pump")
        screen.perform("wait TARGET TEMPERATURE LABEL")
        screen.perform("wait SCHEDULED HEATING")
        screen.perform("wait View heating schedules")
    }
}
