/*
 * Runs HeatpumpProvisioningViewModel with real repositories over the backend, with
 * HeatPumpBleSession as the connected heat pump. The view model reads the nonce details from the
 * session and requests a certificate bundle in one GraphQL operation. When issued, the bundle is
 * written back over BLE, and the onboarding area records each claim. One case checks that the
 * written configuration matches the issued claim. The other seeds a claim with the same nonce, so
 * the request is refused.
 */
package heatpumpjobs

import app.ble.Device
import app.ble.DeviceId
import app.devicemanagement.ProvisioningViewState
import app.heatpump.apollo.HeatpumpCertificateService
import app.logging.AppLogger
import heatpump.onboarding.HeatpumpProvisioningViewModel
import heatpump.onboarding.OnboardingState
import heatpump.onboarding.ProvisioningRepositoryImpl
import heatpump.onboarding.SetupStateImpl
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.HeatPumpOnboardingArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/**
 * J90: on the provisioning step the app reads the connected heat pump's signed nonce, asks the backend for the
 * property's certificate and writes it to the heat pump.
 */
@RunWith(RobolectricTestRunner::class)
class HeatpumpProvisioningViewModelTest {
    /**
     * Registers P-1 under the account, the same pair SetupStateImpl carries in provisioningScreen.
     */
    private val onboarding = HeatPumpOnboardingArea().apply { properties["A-12AB34CD"] = listOf("P-1") }
    private val backend = HeatPumpBackend(extraAreas = listOf(onboarding))
    /**
     * The JSON's eui and nonce, "hp-euid-9" and "n-4711", are what the claim must record. The
     * device id "HP-SERIAL-7" appears only in the failure case's email data.
     */
    private val heatPump = HeatPumpBleSession(
        connected = Device("00:11:22:33:44:55", rssi = -50, deviceId = DeviceId("HP-SERIAL-7")),
        nonceDetailsJson = """{"eui":"hp-euid-9","timestamp":1797500000,"nonce":"n-4711","signature":"c2lnbmVk"}""",
    )

    @After
    fun stop() = backend.close()

    /** The view model as ProvisioningViewModelFactory.createSetupStateViewModel builds it; only the heat pump is a fake. */
    private fun provisioningScreen(logger: AppLogger) = ScreenViewModelRunner(
        HeatpumpProvisioningViewModel(
            setupState = SetupStateImpl().apply { accountNumber = "A-12AB34CD"; propertyId = "P-1" },
            deviceManager = heatPump,
            provisioningRepository = ProvisioningRepositoryImpl(HeatpumpCertificateService(backend.client), backend.krakenSelection()),
            appConfigFetcher = appConfig(),
            analyticsProvider = backend.analytics,
            jsonSerializer = Json,
            logger = logger,
        ),
    )

    @Test
    fun certificateIssuedForTheHeatPumpsNonceIsWrittenToIt() {
        val screen = provisioningScreen(FailOnErrorLogger)
        // The condition also holds when the child state is not Provisioning, since the safe cast
        // gives null; the assertEquals that follows catches any such state.
        val done = screen.awaitState { (it.childViewState as? OnboardingState.Provisioning)?.state !is ProvisioningViewState.InProgress }

        assertEquals(OnboardingState.Provisioning(ProvisioningViewState.Success), done.childViewState)
        val claim = onboarding.claims.single()
        // The claim must pair the setup state's account and property with the eui and nonce the
        // device reported.
        assertEquals(listOf("A-12AB34CD", "P-1", "hp-euid-9", "n-4711"), listOf(claim.accountNumber, claim.propertyId, claim.euid, claim.nonce))
        // The exact text, spacing included, is compared against the joined chunks;
        // HeatPumpBleSession returns it only after the done characteristic has been written.
        assertEquals(
            "{\n \"cert\": \"${claim.certificate}\", \n\"key\": \"${claim.privateKey}\", \n\"endpointAddress\": \"iot.heatpumps.example.net\"\n }",
            heatPump.provisioningConfiguration,
        )
        // Exactly one operation reaches the backend.
        assertEquals(listOf("OctoHeatPumpGetCertificateBundle"), backend.operations)
        screen.close()
    }

    /** J90: when the backend refuses the device's request (its nonce was already used), provisioning fails and nothing is written. */
    @Test
    fun refusedCertificateRequestFailsProvisioningAndWritesNothing() {
        // A claim already holding this euid and nonce, so the device's request counts as a reused
        // nonce.
        onboarding.claims += HeatPumpOnboardingArea.Claim("A-12AB34CD", "P-1", "hp-euid-9", "n-4711", "CERT-old", "KEY-old")
        val errors = CopyOnWriteArrayList<Throwable>()
        // Collects errors instead of using FailOnErrorLogger, so the expected failure does not end
        // the test and can be counted.
        val logger = object : AppLogger {
            override fun logError(throwable: Throwable) { errors += throwable }
            override fun logDebug(message: String) = Unit
            override fun logInfo(message: String) = Unit
        }
        val screen = provisioningScreen(logger)
        val failed = screen.awaitState { (it.childViewState as? OnboardingState.Provisioning)?.state is ProvisioningViewState.Failed }

        val emailData = ((failed.childViewState as OnboardingState.Provisioning).state as ProvisioningViewState.Failed).emailData
        // The email data carries the account and the BLE device id, not the eui from the nonce.
        assertEquals(listOf("A-12AB34CD", "HP-SERIAL-7"), listOf(emailData.accountNumber, emailData.deviceID))
        assertEquals(listOf("OctoHeatPumpGetCertificateBundle"), backend.operations)
        // Nothing reached the device: no characteristic written and no configuration assembled.
        assertTrue(heatPump.writtenCharacteristics.isEmpty())
        assertNull(heatPump.provisioningConfiguration)
        // The refusal is logged exactly once.
        assertEquals(1, errors.size)
        screen.close()
    }
}
