package startjobs

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.start.AppScreen
import app.start.Backends
import app.start.signIn
import androidx.bluetooth.BluetoothLe
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.devices.InHomeDisplayStandIn
import stubs.graphql.MeterReadingArea
import stubs.graphql.ProvisioningArea
import stubs.graphql.Seed

/**
 * J100 from the launcher, as the seed's second customer in Great Britain, whose home (property 1002) has a smart
 * electricity meter and its hub but no display yet: the display's QR code starts its set-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class InHomeDisplaySetUpJobTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val screen = AppScreen(File("target/screens/in-home-display-set-up"))

    @After
    fun stop() {
        screen.close()
        listOf("app.ble.devices", "app.wifi.ssid", "app.camera.image").forEach(System::clearProperty)
    }

    /**
     * J100: the scanned display's set-up finds the home eligible (smart meter, hub); past its terms the app's own Bluetooth
     * code finds and connects the display, which joins the home network, then the hub's network (the backend's join) and
     * takes the backend's claim certificate.
     */
    @Test
    fun j100_setUpTheDisplayFromItsCode() {
        screen.signIn(britain = true, home = "Tab profile", email = "charles@example.com", password = "difference engine")
        screen.perform("tap Tab profile")
        screen.perform("tap Profile option smart devices")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("app.camera.image", "src/test/resources/startjobs/in-home-display-qr.png")
        screen.perform("tap Device management settings add device title")
        screen.perform("wait Onboarding start continue")
        // The new display in range (the stand-in that `app.ble.devices` names), the phone on the home network.
        System.setProperty("app.ble.devices", InHomeDisplayStandIn::class.java.name)
        System.setProperty("app.wifi.ssid", "Home Wi-Fi")
        testsupport.readyBluetooth(ApplicationProvider.getApplicationContext())
        screen.perform("tap Onboarding start continue")
        screen.perform("tap Change wifi continue button")
        screen.perform("wait Password")
        screen.perform("type Password=correct horse")
        screen.perform("tap Submit")
        screen.perform("wait Change wifi success title")
        val display = BluetoothLe.inRange().single() as InHomeDisplayStandIn
        assertEquals("Home Wi-Fi", display.joinedNetwork)
        val provisioning = seed.areas.getValue("ProvisioningArea") as ProvisioningArea
        assertEquals(provisioning.issued.single().certificatePem, display.certificate)
        // The display (for electricity, the home's one smart meter) is now on the home's network, beside its meter and hub.
        assertEquals(ProvisioningArea.Request("req-1", "join", "1002", "00-1A-2B-3C-4D-5E-6F-71", "CAD", "ELECTRICITY"), provisioning.requests.first())
        val devices = (seed.areas.getValue("MeterReadingArea") as MeterReadingArea).properties.getValue("1002").smartDevices
        assertEquals(listOf("ESME", "CHF", "CAD"), devices.map { it.type })
    }
}
