package heatpumpjobs

import app.ble.ConnectionStatus
import app.ble.WifiFailure
import app.bluetooth.permissions.BluetoothPermissionsViewModel
import app.devicemanagement.WiFiDetailsViewModel
import app.heatpump.apollo.HeatpumpCertificateService
import app.location.permissions.LocationPermissionsViewModel
import devicemanagement.BluetoothDeviceManagerImpl
import heatpump.onboarding.HeatpumpOnboardingViewModel
import heatpump.onboarding.OEHeatpumpOnboardingViewState
import heatpump.onboarding.OnboardingState
import heatpump.onboarding.ProvisioningRepositoryImpl
import heatpump.onboarding.SetupEvent
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissions.PermissionState
import permissions.PermissionStatus
import stubs.graphql.HeatPumpOnboardingArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/**
 * J90: the user accepts the terms and grants the permissions, the app finds the new heat pump over Bluetooth, puts it
 * on the home Wi-Fi and provisions it with the certificate the backend issues for the property.
 */
@RunWith(RobolectricTestRunner::class)
class HeatpumpOnboardingViewModelTest {
    private val onboarding = HeatPumpOnboardingArea().apply { properties["A-12AB34CD"] = listOf("P-1") }
    private val backend = HeatPumpBackend(extraAreas = listOf(onboarding))
    private val hub = HeatPumpHubOverBle(
        advertisedName = "OCTO-COSYHUB",
        nonceDetailsJson = """{"eui":"hp-euid-9","timestamp":1797500000,"nonce":"n-4711","signature":"c2lnbmVk"}""",
        networks = mapOf("Home" to "correct horse"),
    )

    @After
    fun stop() = backend.close()

    /** The app's HeatpumpOnboardingViewModel.ViewModelFactoryImpl as its DI graph builds it; only the hub is a fake. */
    private fun onboardingScreen() = ScreenViewModelRunner(
        HeatpumpOnboardingViewModel.ViewModelFactoryImpl(
            bluetoothDeviceManager = BluetoothDeviceManagerImpl(hub),
            wifiDetailsViewModelFactory = WiFiDetailsViewModel.FactoryImpl(backend.analytics),
            locationPermissionsViewModel = LocationPermissionsViewModel(),
            bluetoothPermissionsViewModel = BluetoothPermissionsViewModel(),
            provisioningRepository = ProvisioningRepositoryImpl(HeatpumpCertificateService(backend.client), backend.krakenSelection()),
            appConfigFetcher = appConfig(),
            analyticsProvider = backend.analytics,
            jsonSerializer = Json,
            logger = FailOnErrorLogger,
        ).create("A-12AB34CD", "P-1"),
    )

    /** Terms, pairing instructions, both permissions, the hub found and connected, its animation shown: the Wi-Fi form. */
    private fun ScreenViewModelRunner<SetupEvent, OEHeatpumpOnboardingViewState>.reachWifiDetails() {
        awaitState { it.childViewState == OnboardingState.TermsAndConditions }
        dispatch(SetupEvent.TermsAndConditionsAccepted)
        awaitState { it.childViewState == OnboardingState.BluetoothPairingInstructions }
        dispatch(SetupEvent.PairingInstructionsContinuePressed)
        awaitState { it.childViewState == OnboardingState.LocationPermissions(PermissionStatus.Unknown) }
        dispatch(SetupEvent.LocationPermissionsUpdated(PermissionStatus.Granted))
        awaitState { it.childViewState == OnboardingState.BluetoothPermissions(PermissionState.Unknown) }
        dispatch(SetupEvent.BluetoothPermissionsUpdated(PermissionState.Granted))
        awaitState { it.childViewState == OnboardingState.DeviceConnected }
        assertTrue(hub.paired)
        dispatch(SetupEvent.ConnectedAnimationComplete)
        awaitState { it.childViewState is OnboardingState.WiFiDetails }
    }

    @Test
    fun heatPumpFoundOverBluetoothJoinsTheWifiAndGetsTheIssuedCertificate() {
        val screen = onboardingScreen()
        screen.reachWifiDetails()

        // The SSID comes from the platform's Wi-Fi list with its quotes.
        screen.dispatch(SetupEvent.ConnectWiFi("\"Home\"", "correct horse"))
        screen.awaitState { it.childViewState == OnboardingState.Success }

        assertEquals("Home", hub.joinedSsid)
        val claim = onboarding.claims.single()
        assertEquals(listOf("A-12AB34CD", "P-1", "hp-euid-9", "n-4711"), listOf(claim.accountNumber, claim.propertyId, claim.euid, claim.nonce))
        assertEquals(
            "{\n \"cert\": \"${claim.certificate}\", \n\"key\": \"${claim.privateKey}\", \n\"endpointAddress\": \"iot.heatpumps.example.net\"\n }",
            hub.provisioningConfiguration,
        )
        assertEquals(listOf("OctoHeatPumpGetCertificateBundle"), backend.operations)
        screen.close()
    }

    /** J90: a wrong Wi-Fi password keeps the user on the Wi-Fi form with the password error; nothing is provisioned. */
    @Test
    fun wrongWifiPasswordShowsThePasswordErrorAndProvisionsNothing() {
        val screen = onboardingScreen()
        screen.reachWifiDetails()

        screen.dispatch(SetupEvent.ConnectWiFi("\"Home\"", "battery staple"))
        val form = screen.awaitState {
            ((it.childViewState as? OnboardingState.WiFiDetails)?.state?.connectivityState as? ConnectionStatus.ErrorStatus) != null
        }.childViewState as OnboardingState.WiFiDetails
        assertEquals(ConnectionStatus.ErrorStatus(WifiFailure.InvalidPasswordFailure), form.state.connectivityState)
        assertNull(hub.joinedSsid)
        assertTrue(onboarding.claims.isEmpty())
        assertEquals(emptyList<String?>(), backend.operations)
        screen.close()
    }
}
