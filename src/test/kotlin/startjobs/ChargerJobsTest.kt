package startjobs

import android.content.ContextWrapper
import androidx.bluetooth.BluetoothLe
import app.start.AppScreen
import app.start.Backends
import app.start.signIn
import app.charger.onboarding.OEChargerOnboardingAction
import app.charger.onboarding.OEChargerOnboardingState
import app.charger.onboarding.OEChargerOnboardingViewModel
import charger.onboarding.VehicleSelectionAction
import charger.onboarding.VehicleSelectionState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import mobile.kraken.android.FlapjackMainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permissions.PermissionState
import permissions.PermissionStatus
import stubs.devices.ChargerStandIn
import stubs.graphql.ChargerOnboardingArea
import stubs.graphql.FlexDeviceArea
import stubs.graphql.Seed
import testsupport.ScreenViewModelRunner

/**
 * The own-brand charger (J87-J89, issue 34) from the launcher, as the seed's customer signed in to Great Britain reaches
 * it: the profile's smart-devices option lists the seed's charger (FlexArea's charge point), whose settings open its
 * details and Wi-Fi; the set-up's view model comes from the app's graph. The charger stand-in (stubs/devices) is in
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
     * J87: the set-up screen's view model, from the launcher activity's graph (no screen of the app leads to it: README,
     * "Jobs from the start"), pairs the charger over Bluetooth, gives it the phone's Wi-Fi and its OCPP login from the
     * backend, and registers it for the vehicle the user picks: the charger reaches its OCPP server and the set-up ends.
     */
    @Test
    fun chargerSetUpJoinsWiFiTakesItsOcppLoginAndEnds() {
        val activity = screen.views().asSequence().flatMap { view -> generateSequence(view.context) { (it as? ContextWrapper)?.baseContext } }
            .filterIsInstance<FlapjackMainActivity>().first()
        val factory = activity.composeViewModelFactoryStore
            .getViewModelFactory(OEChargerOnboardingViewModel.Factory::class.java) as OEChargerOnboardingViewModel.Factory
        val setUp = ScreenViewModelRunner(factory.create("A-1234ABCD", "1001"))
        setUp.dispatch(OEChargerOnboardingAction.PairingInstructionsContinuePressed)
        setUp.dispatch(OEChargerOnboardingAction.LocationPermissionsUpdated(PermissionStatus.Granted))
        setUp.dispatch(OEChargerOnboardingAction.BluetoothPermissionsUpdated(PermissionState.Granted))
        setUp.awaitState { it.childViewState == OEChargerOnboardingState.DeviceConnected }
        setUp.dispatch(OEChargerOnboardingAction.DeviceConnectedContinuePressed)
        setUp.awaitState { it.childViewState is OEChargerOnboardingState.WiFiDetails }
        setUp.dispatch(OEChargerOnboardingAction.ConnectWifi("\"${ChargerStandIn.NETWORK}\"", ChargerStandIn.NETWORK_PASSWORD))
        setUp.awaitState { (it.childViewState as? OEChargerOnboardingState.VehicleSelection)?.state is VehicleSelectionState.Loaded }
        // The user picks the vehicle in the wizard's own web screen; when it closes the app reads the wizard again.
        val wizard = (seed.areas.getValue("FlexDeviceArea") as FlexDeviceArea).wizards.values.single { it.accountNumber == "A-1234ABCD" }
        (seed.areas.getValue("ChargerOnboardingArea") as ChargerOnboardingArea).chooseVehicle(wizard.id, "make-tesla", "variant-model-3")
        setUp.dispatch(OEChargerOnboardingAction.VehicleAction(VehicleSelectionAction.Skip))
        setUp.awaitState { ((it.childViewState as? OEChargerOnboardingState.VehicleSelection)?.state as? VehicleSelectionState.Loaded)?.submitButton?.isEnabled == true }
        setUp.dispatch(OEChargerOnboardingAction.VehicleAction(VehicleSelectionAction.Continue))
        setUp.awaitState { it.childViewState == OEChargerOnboardingState.Success }
        setUp.close()
        val charger = BluetoothLe.inRange().single() as ChargerStandIn
        assertEquals(ChargerStandIn.NETWORK, charger.network)
        assertEquals(Triple("OCP-000123", "ocpp-key-1", "wss://ocpp.energy.example/ocpp"), charger.ocppLogin)
    }
}
