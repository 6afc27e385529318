package startjobs

import app.start.AppScreen
import androidx.bluetooth.BluetoothLe
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.devices.ChargerStandIn
import stubs.graphql.Seed

/**
 * The own-brand charger (J87-J89, issue 34) from the launcher, as the seed's customer signed in to Great Britain reaches
 * it: the profile's smart-devices option lists the seed's charger (FlexArea's charge point), whose settings open its
 * details and Wi-Fi. The charger stand-in (stubs/devices) is in Bluetooth range, as with the start command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ChargerJobsTest {
    private val seed = Seed.load()
    private val backend = seed.backend()
    private val cms = seed.cmsBackend()!!
    private val screen = AppScreen(File("target/screens/charger-jobs"))

    @Before
    fun openTheChargersSettings() {
        System.setProperty("app.server.url", backend.url)
        System.setProperty("app.cms.url", cms.url)
        System.setProperty("launchdarkly.flags", "stubs/graphql/resources/stubs/graphql/flags.json")
        System.setProperty("app.ble.devices", "stubs.devices.ChargerStandIn")
        screen.start()
        listOf(
            "wait Login button",
            "tap Login territory united states",
            "tap Login territory great britain",
            "type Login email=ada@example.com",
            "type Password=correct horse",
            "tap Login button",
            "wait Tab profile",
            "tap Tab profile",
            "wait Profile option smart devices",
            "tap Profile option smart devices",
            "wait Device management settings charger device title",
            "tap Device management settings charger device title",
        ).forEach(screen::perform)
    }

    @After
    fun stop() {
        screen.close()
        listOf("app.server.url", "app.cms.url", "launchdarkly.flags", "app.ble.devices").forEach(System::clearProperty)
        backend.close()
        cms.close()
    }

    /** J89: the charger's settings open its details: the Bluetooth PIN, serial number and access-point password the backend keeps. */
    @Test
    fun chargerSettingsShowItsDeviceDetails() {
        screen.perform("tap Change wifi charger details")
        screen.perform("wait BLE Pin")
        screen.perform("wait 123456")
        screen.perform("wait OCP-000123")
        screen.perform("wait charger-ap-pass")
    }

    /**
     * J88: the charger's Wi-Fi settings find the charger over Bluetooth and give it the phone's network; a wrong
     * password shows the app's error, the right one joins the charger to the network.
     */
    @Test
    fun changeWiFiJoinsTheChargerToThePhonesNetwork() {
        screen.perform("tap Change wifi wifi settings")
        screen.perform("tap Charging string version")
        screen.perform("wait Lovelace Home")
        screen.perform("type Password=wrong-password")
        screen.perform("tap Submit")
        screen.perform("wait Wifi invalid password error")
        screen.perform("type Password=${ChargerStandIn.NETWORK_PASSWORD}")
        screen.perform("tap Submit")
        screen.perform("wait Charging string loading")
        assertEquals(ChargerStandIn.NETWORK, (BluetoothLe.inRange().single() as ChargerStandIn).network)
    }
}
