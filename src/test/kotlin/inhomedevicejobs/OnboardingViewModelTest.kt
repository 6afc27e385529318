package inhomedevicejobs

import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.bluetooth.permissions.BluetoothPermissionsViewModel
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsViewModel
import app.setup.di.ProvisioningRepositoryFactory
import appconfig.AndroidAppConfigFetcher
import devicemanagement2.OBROVELBluetoothDeviceManagerImpl
import java.util.UUID
import obrovel.ApolloOEGBSmartDevicesService
import obrovel.ApolloProvisioningService
import onboarding.OnboardingEvent
import onboarding.OnboardingState
import onboarding.OnboardingViewModel
import onboarding.SetupMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissions.PermissionState
import permissions.PermissionStatus
import stubs.graphql.InHomeArea
import stubs.graphql.ProvisioningArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import utility.consumption.UtilityResource

/** The in-home display's onboarding, its view model made by OnboardingViewModel.DefaultFactory as app/setup/di makes it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    private lateinit var provisioning: ProvisioningArea
    private val backend = InHomeBackend(extraAreas = { inHome -> listOf(ProvisioningArea(inHome).also { provisioning = it }) })

    @After
    fun stop() = backend.close()

    /**
     * J100: the user accepts the terms and grants the permissions; the display is found over Bluetooth, joins the
     * home Wi-Fi the user enters, is asked onto the property's hub network and gets its certificate: set-up done.
     */
    @Test
    fun displayFoundOverBluetoothJoinsWiFiAndIsProvisioned() {
        val hub = "00-1A-2B-3C-4D-5E-6F-7F"
        backend.inHome.propertyDevices["P-1"] = listOf(InHomeArea.SmartDevice(hub, "HUB", "CHF"))
        provisioning.claims += ProvisioningArea.ClaimCertificate(
            "claim-9", "-----BEGIN CERTIFICATE-----\nMIIBszCCAVmgAwIBAgIUe9\n-----END CERTIFICATE-----", "PUBLIC-KEY-9", "PRIVATE-KEY-9",
        )
        val display = FakeBleDevice(networksInRange = mapOf("Home" to "correct horse")).apply {
            // The display's id characteristic.
            characteristics[UUID.fromString("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d")] = "IHD-0001".toByteArray()
        }
        val analytics = CompositeAnalyticsProvider(emptyList())
        val factory = OnboardingViewModel.DefaultFactory(
            locationPermissionsViewModel = LocationPermissionsViewModel(),
            bluetoothPermissionsViewModel = BluetoothPermissionsViewModel(),
            bluetoothDeviceManager = OBROVELBluetoothDeviceManagerImpl(display),
            wifiDetailsViewModelFactory = WiFiDetailsViewModel.FactoryImpl(analytics),
            provisioningRepository = ProvisioningRepositoryFactory.createProvisioningRepository(ApolloProvisioningService(backend.client)),
            smartDeviceRepository = ProvisioningRepositoryFactory.createSmartDevicesRepository(ApolloOEGBSmartDevicesService(backend.client), backend.krakens),
            appConfigFetcher = AndroidAppConfigFetcher(ApplicationProvider.getApplicationContext(), false, "", "https://store.example/app", "", "", ""),
            analyticsProvider = analytics,
            logger = FailOnErrorLogger,
        )
        val screen = ScreenViewModelRunner(
            factory.create(SetupMode.StandardMode, backend.accountNumber, "P-1", hub, listOf(UtilityResource.Electricity, UtilityResource.Gas)),
        )
        assertEquals(OnboardingState.TermsAndConditions(SetupMode.StandardMode), screen.state.childViewState)

        screen.dispatch(OnboardingEvent.TermsAndConditionsAccepted)
        screen.awaitState { it.childViewState is OnboardingState.LocationPermissions }
        // The screen reports what the user granted in the system's permission dialogs.
        screen.dispatch(OnboardingEvent.LocationPermissionsUpdated(PermissionStatus.Granted))
        screen.dispatch(OnboardingEvent.BluetoothPermissionsUpdated(PermissionState.Granted))
        screen.awaitState { it.childViewState == OnboardingState.DeviceConnected }
        screen.dispatch(OnboardingEvent.ConnectedAnimationComplete)
        screen.awaitState { it.childViewState is OnboardingState.WiFiDetails }

        screen.dispatch(OnboardingEvent.ConnectWiFi("\"Home\"", "correct horse"))
        screen.awaitState { it.childViewState == OnboardingState.Success }
        assertEquals("Home", display.joinedNetwork)
        assertEquals(listOf("connect", "pair", "credentials Home"), display.log)
        // The display (not on the network before) was asked on as a CAD for both fuels and was issued the claim.
        assertEquals(ProvisioningArea.Request("req-1", "join", "P-1", "IHD-0001", "CAD", "DUAL_FUEL"), provisioning.requests.first())
        assertEquals(listOf("claim-9"), provisioning.issued.map { it.certificateId })
        screen.close()
    }
}
