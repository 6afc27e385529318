package inhomedevicejobs

import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.ble.Device
import app.devicemanagement.ProvisioningViewState
import appconfig.AndroidAppConfigFetcher
import obrovel.ApolloOEGBSmartDevicesService
import obrovel.ApolloProvisioningService
import obrovel.SmartDevicesRepositoryImpl
import onboarding.OBROVELProvisioningViewModel
import onboarding.OnboardingState
import onboarding.ProvisioningDetailsHolder
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.setup.di.ProvisioningRepositoryFactory
import stubs.graphql.MeterReadingArea
import stubs.graphql.ProvisioningArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import utility.consumption.UtilityResource

/** The provisioning step of the in-home display's set-up, its repositories made as app/setup/di's factories make them. */
@RunWith(RobolectricTestRunner::class)
class OBROVELProvisioningViewModelTest {
    private lateinit var provisioning: ProvisioningArea
    private val meterReading = MeterReadingArea()
    private val backend = InHomeBackend(extraAreas = { listOf(meterReading, ProvisioningArea(meterReading).also { provisioning = it }) }, inHomeServed = false)

    @After
    fun stop() = backend.close()

    private val client by lazy { backend.client }
    private val smartDevices by lazy {
        ProvisioningRepositoryFactory.createSmartDevicesRepository(ApolloOEGBSmartDevicesService(client), backend.krakens)
    }

    private fun provisioningScreen(session: FakeProvisioningBleSession, setup: ProvisioningDetailsHolder, timeout: Duration = 180.seconds) =
        ScreenViewModelRunner(
            OBROVELProvisioningViewModel(
                setupState = setup,
                deviceManager = session,
                provisioningRepository = ProvisioningRepositoryFactory.createProvisioningRepository(ApolloProvisioningService(client)),
                smartDeviceRepository = smartDevices,
                appConfigFetcher = AndroidAppConfigFetcher(ApplicationProvider.getApplicationContext(), false, "", "https://store.example/app", "", "", ""),
                analyticsProvider = CompositeAnalyticsProvider(emptyList()),
                timeout = timeout,
                pollInterval = 10.seconds,
                logger = FailOnErrorLogger,
            ),
        )

    private fun setUpFor(hub: String) = ProvisioningDetailsHolder().apply {
        accountNumber = backend.accountNumber
        propertyId = "P-1"
        chfDeviceId = hub
        fuelTypes = listOf(UtilityResource.Electricity, UtilityResource.Gas)
    }

    /**
     * J100 (provisioning): the display picked over Bluetooth is asked onto the property's hub network for both fuels,
     * and the claim certificate the backend issues is written to it; the set-up then reports success.
     */
    @Test
    fun pickedDisplayJoinsTheHubAndReceivesItsCertificate() {
        val hub = "00-1A-2B-3C-4D-5E-6F-7F"
        meterReading.properties["P-1"] = MeterReadingArea.Property(smartDevices = listOf(MeterReadingArea.SmartDevice(hub, "CHF", "HUB")))
        val claim = ProvisioningArea.ClaimCertificate(
            "claim-7", "-----BEGIN CERTIFICATE-----\nMIIBszCCAVmgAwIBAgIUe1\n-----END CERTIFICATE-----", "PUBLIC-KEY-7", "PRIVATE-KEY-7",
        )
        provisioning.claims += claim
        // The device list step connected to the display the user picked; the start step filled in the set-up details.
        val display = Device("C0:FF:EE:00:00:01", rssi = -48)
        val session = FakeProvisioningBleSession(mapOf(display to "IHD-0001"))
        session.connectDevice(display)
        val setup = setUpFor(hub)
        val screen = provisioningScreen(session, setup)

        screen.awaitState { (it.childViewState as OnboardingState.Provisioning).state == ProvisioningViewState.Success }
        // The display was not on the network before, so nothing was removed; it was asked on as a CAD for both fuels.
        val join = provisioning.requests.first()
        assertEquals(ProvisioningArea.Request("req-1", "join", "P-1", "IHD-0001", "CAD", "DUAL_FUEL"), join)
        assertEquals(listOf(claim), provisioning.issued)
        // The certificate went to the display in chunks, then its fingerprint.
        val received = session.written.dropLast(1).joinToString("") { it.second }
        assertTrue(received, received.contains(claim.certificatePem) && received.contains(claim.privateKey))
        assertEquals("423103c5-b8c5-4416-93ff-ae82705a0ea2", session.written.last().first)
        assertTrue(session.log.contains("certificate"))
        screen.close()
    }

    /**
     * A display that is already on the property's network (set up before) is first taken off it; once the refreshed
     * network no longer lists it, it is asked on again and given a new certificate.
     */
    @Test
    fun displayAlreadyOnTheNetworkIsRemovedBeforeItJoinsAgain() {
        val hub = "00-1A-2B-3C-4D-5E-6F-7F"
        meterReading.properties["P-1"] = MeterReadingArea.Property(smartDevices = listOf(
            MeterReadingArea.SmartDevice(hub, "CHF", "HUB"),
            MeterReadingArea.SmartDevice("IHD-0001", "CAD", "CADLite"),
        ))
        provisioning.claims += ProvisioningArea.ClaimCertificate("claim-8", "-----BEGIN CERTIFICATE-----\nMIIBtDCCAVqgAwIBAgIUf2\n-----END CERTIFICATE-----", "PUBLIC-KEY-8", "PRIVATE-KEY-8")
        val display = Device("C0:FF:EE:00:00:01", rssi = -48)
        val session = FakeProvisioningBleSession(mapOf(display to "IHD-0001"))
        session.connectDevice(display)
        // The start step has loaded the property's devices.
        runBlocking { smartDevices.refreshProperty("P-1") }
        val screen = provisioningScreen(session, setUpFor(hub), timeout = 60.seconds)

        screen.awaitState { (it.childViewState as OnboardingState.Provisioning).state == ProvisioningViewState.Success }
        assertEquals(
            listOf(ProvisioningArea.Request("req-1", "remove", "P-1", "IHD-0001", "CAD", null), ProvisioningArea.Request("req-2", "join", "P-1", "IHD-0001", "CAD", "DUAL_FUEL")),
            provisioning.requests.take(2),
        )
        assertEquals("certificate", session.log.last())
        screen.close()
    }
}
