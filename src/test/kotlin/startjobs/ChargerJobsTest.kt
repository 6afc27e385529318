package startjobs

import androidx.bluetooth.BluetoothLe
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
import org.robolectric.annotation.Config
import stubs.devices.ChargerStandIn
import stubs.graphql.ChargerOnboardingArea
import stubs.graphql.Seed

/**
 * The own-brand charger (J87-J89) from the launcher, as the seed's customer signed in to Great Britain reaches
 * it: the profile's smart-devices option lists the seed's charger (FlexArea's charge point), whose settings open its
 * details and Wi-Fi; the devices tab's quick action opens its set-up. The charger stand-in (stubs/devices) is in
 * Bluetooth range, as with the start command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ChargerJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val screen = AppScreen(File("target/screens/charger-jobs"))

    @Before
    fun signIn() {
        System.setProperty("app.ble.devices", "stubs.devices.ChargerStandIn")
        screen.signIn(britain = true, home = "Tab profile")
    }

    /** The profile's smart-devices option, then the seed's charger: its settings. */
    private fun openTheChargersSettings() = listOf(
        "tap Tab profile",
        "wait Profile option smart devices",
        "tap Profile option smart devices",
        "wait Device management settings charger device title",
        "tap Device management settings charger device title",
    ).forEach(screen::perform)

    @After
    fun stop() {
        screen.close()
        System.clearProperty("app.ble.devices")
    }

    /** J89: the charger's settings open its details: the Bluetooth PIN, serial number and access-point password the backend keeps. */
    @Test
    fun chargerSettingsShowItsDeviceDetails() {
        openTheChargersSettings()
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
        openTheChargersSettings()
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

    /**
     * J87: the devices tab's "add charger" quick action opens the set-up, which pairs the charger over Bluetooth, gives
     * it the phone's Wi-Fi and its OCPP login from the backend; the vehicle is chosen in the wizard's served sheet
     * (make, then model), and the confirm button registers the charger: the set-up ends on its success screen.
     */
    @Test
    fun chargerSetUpJoinsWiFiTakesItsOcppLoginAndEnds() {
        listOf(
            "tap Tab devices", "wait Devices quick action add charge", "tap Devices quick action add charge",
            "tap Charging string version", "wait Lovelace Home", "type Password=${ChargerStandIn.NETWORK_PASSWORD}", "tap Submit",
            "wait Charging string back", "tap Charging string back", "wait Tesla", "tap Tesla", "wait Charging string skip",
            "tap Charging string skip", "wait Model 3 (2023)", "tap Model 3 (2023)", "wait Charging string settings",
            "tap Charging string settings", "wait Charging string about",
        ).forEach(screen::perform)
        val charger = BluetoothLe.inRange().single() as ChargerStandIn
        assertEquals(ChargerStandIn.NETWORK, charger.network)
        assertEquals(Triple("OCP-000123", "ocpp-key-1", "wss://ocpp.energy.example/ocpp"), charger.ocppLogin)
        // The backend's wizard: the vehicle chosen in the sheet, the charger registered.
        val steps = (seed.areas.getValue("ChargerOnboardingArea") as ChargerOnboardingArea).progress.values.single().completed
        assertEquals(listOf("make-tesla", "variant-model-3"), steps.slice(1..2).map { it.selectedOptionId })
        assertEquals(true, steps.last().deviceRegistered)
    }
}
