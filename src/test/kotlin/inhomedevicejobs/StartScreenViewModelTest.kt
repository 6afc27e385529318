package inhomedevicejobs

import Lg.OctopusMeterRepository
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.meter.ApolloMeterService
import appconfig.AndroidAppConfigFetcher
import evrelio.EvreLioViewModel
import kotlinx.coroutines.runBlocking
import meterjobs.notOnThisPath
import obrovel.ApolloOEGBSmartDevicesService
import obrovel.SmartDevicesRepositoryImpl
import onboarding.OnboardingDestination
import onboarding.OnboardingEvent
import onboarding.ProvisioningDetailsHolder
import onboarding.StartScreenState
import onboarding.StartScreenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.InHomeArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import utility.consumption.UtilityResource

/** The start screen of the in-home display's set-up, with the collaborators the DI module hands it. */
@RunWith(RobolectricTestRunner::class)
class StartScreenViewModelTest {
    private val backend = InHomeBackend()

    @After
    fun stop() = backend.close()

    /**
     * J100 (start): for the selected property the set-up finds the smart-meter hub the display will join and the fuels
     * its smart meters supply, enables Continue, and Continue goes on to the Bluetooth step.
     */
    @Test
    fun propertyWithSmartMetersAndHubCanStartTheSetUp() {
        backend.inHome.propertyDevices["P-1"] = listOf(
            InHomeArea.SmartDevice("00-1A-2B-3C-4D-5E-6F-70", "E470", "ESME", InHomeArea.Meter("m-1", "21E1234567", "1012345678910")),
            InHomeArea.SmartDevice("00-1A-2B-3C-4D-5E-6F-7F", "HUB", "CHF"),
        )
        backend.inHome.propertyMeters["P-1"] = listOf(
            InHomeArea.PropertyMeter("m-1", "ELECTRICITY", "21E1234567", "1012345678910", "00-1A-2B-3C-4D-5E-6F-70", "2021-03-01"),
            InHomeArea.PropertyMeter("m-2", "GAS", "G4A0012345", "9876543210", "00-1A-2B-3C-4D-5E-6F-72", "2021-03-01"),
        )
        val client = backend.client
        val smartDevices = SmartDevicesRepositoryImpl(ApolloOEGBSmartDevicesService(client), backend.krakens)
        // In Great Britain only the British meter service is asked (OctopusMeterRepository picks it by market).
        val meters = OctopusMeterRepository(
            ApolloMeterService(client), notOnThisPath("US"), notOnThisPath("NZ"), notOnThisPath("DE"), notOnThisPath("ES"),
            notOnThisPath("JP"), notOnThisPath("FR"), notOnThisPath("IT"), notOnThisPath("IT readings"), backend.krakens, kotlin.time.Clock.System,
        )
        // Signed in with the property selected; the screen refreshes the property's smart devices itself.
        backend.properties.selectProperty("P-1")
        runBlocking {
            backend.accounts.refreshAccounts()
            backend.properties.refreshProperty(backend.accountNumber)
        }
        val setup = ProvisioningDetailsHolder()
        val screen = ScreenViewModelRunner(
            StartScreenViewModel(
                ohmSetupState = setup,
                accountRepository = backend.accounts,
                evreLioViewModelFactory = EvreLioViewModel.DefaultFactory(backend.properties, FailOnErrorLogger),
                smartDeviceRepository = smartDevices,
                meterRepository = meters,
                featureFlagManager = featureFlags("{}"),
                analyticsProvider = CompositeAnalyticsProvider(emptyList()),
                appConfigFetcher = AndroidAppConfigFetcher(ApplicationProvider.getApplicationContext(), false, "", "https://store.example/app", "", "", ""),
                logger = FailOnErrorLogger,
            ),
        )

        screen.awaitState { it is StartScreenState.Loaded && it.continueButtonEnabled }
        screen.dispatch(OnboardingEvent.Continue)
        val next = screen.awaitState { (it as? StartScreenState.Loaded)?.navigationState != null } as StartScreenState.Loaded
        assertEquals(OnboardingDestination.LegacyDestination, next.navigationState)
        // What the next steps set up: the account, the property, its hub and the fuels of its smart meters.
        assertEquals(backend.accountNumber, setup.accountNumber)
        assertEquals("P-1", setup.propertyId)
        assertEquals("00-1A-2B-3C-4D-5E-6F-7F", setup.chfDeviceId)
        assertEquals(listOf(UtilityResource.Electricity, UtilityResource.Gas), setup.fuelTypes)
        screen.close()
    }
}
