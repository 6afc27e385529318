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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.devices.InHomeDisplayStandIn
import stubs.graphql.Seed

/**
 * In-home display jobs (J100-J104) from the launcher, as the seed's customer in Great Britain (the only market whose
 * smart devices the app reads): the profile's smart-devices option opens the device management screen, the hub of
 * these jobs. README "Jobs from the start" says where the others stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class InHomeDisplayJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val screen = AppScreen(File("target/screens/in-home-display-jobs"))

    @Before
    fun logInAndOpenTheDevices() {
        screen.signIn(britain = true, home = "Tab devices")
        // The devices tab refreshes the property's smart devices (the device management screen's own refresh stops at
        // the charger's query, which the stand-in backend does not serve yet: README "Jobs from the start").
        screen.perform("tap Tab devices")
        screen.perform("wait Cosy heat pump")
        screen.perform("tap Tab profile")
        screen.perform("tap Profile option smart devices")
    }

    @After
    fun stop() {
        screen.close()
        listOf("app.ble.devices", "app.wifi.ssid", "app.camera.image").forEach(System::clearProperty)
    }

    /** J103: the device management screen offers to add a device and lists the property's in-home display. */
    @Test
    fun j103_deviceManagementListsTheInHomeDisplay() {
        screen.perform("wait Device management settings cad device title")
        screen.perform("wait Device management settings add device title")
    }

    /** J102: the display's settings (from device management) offer its Wi-Fi settings, which open the change of Wi-Fi. */
    @Test
    fun j102_inHomeDisplaySettingsOpenTheWiFiChange() {
        screen.perform("tap Device management settings cad device title")
        screen.perform("wait Settings heading")
        screen.perform("tap Settings option title")
        screen.perform("wait Bluetooth pairing instructions title")
    }

    /**
     * J104: "add device" opens the QR scanner, whose camera (the stand-in films the picture that `app.camera.image` names)
     * reads a code: one the app does not know shows the scanner's error; the display's code opens its set-up (J100), whose
     * start screen finds the seed's property not eligible (README "Jobs from the start").
     */
    @Test
    fun j104_scanTheDisplaysCodeToStartItsSetUp() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("app.camera.image", "src/test/resources/startjobs/unknown-device-qr.png")
        screen.perform("tap Device management settings add device title")
        screen.perform("wait Qr scanner error title")
        System.setProperty("app.camera.image", "src/test/resources/startjobs/in-home-display-qr.png")
        screen.perform("tap Qr scanner error ok")
        screen.perform("wait Onboarding start error title")
    }

    /**
     * J101: the display in range (the stand-in that `app.ble.devices` names) is found and connected over Bluetooth, and
     * joins the network whose name and password are typed.
     */
    @Test
    fun j101_changeTheDisplaysWiFi() {
        System.setProperty("app.ble.devices", InHomeDisplayStandIn::class.java.name)
        // The phone is on the home network, whose name the display is given.
        System.setProperty("app.wifi.ssid", "Home Wi-Fi")
        testsupport.readyBluetooth(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        screen.perform("tap Device management settings cad device title")
        screen.perform("tap Settings option title")
        screen.perform("tap Bluetooth pairing instructions continue")
        screen.perform("wait Password")
        screen.perform("type Password=wrong horse")
        screen.perform("tap Submit")
        screen.perform("wait Wifi invalid password error")
        screen.perform("type Password=correct horse")
        screen.perform("tap Submit")
        screen.perform("wait Change wifi success title")
        assertEquals("Home Wi-Fi", (BluetoothLe.inRange().single() as InHomeDisplayStandIn).joinedNetwork)
    }
}
