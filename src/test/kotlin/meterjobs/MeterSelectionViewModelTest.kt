package meterjobs

import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.energy.meter.MeterIdType
import app.energy.meter.MeterIdentifier
import app.energy.meter.MeterPointId
import app.meter.ApolloOEITMeterService
import app.meterreading.viewmodel.MeterSelectionViewModel
import app.meterreading.viewmodel.MeterSelectionViewModel.MeterSelectionEvent
import app.meterreading.viewmodel.MeterSelectionViewModel.ViewState
import app.meterreading3.NoOpWaterMeterReadingsRepository
import app.meterreading3.PrireLinMeterReadingsRepository
import evrelio.EvreLioViewModel
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import Lg.OctopusMeterRepository
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.EvreLioViewState
import stubs.graphql.AccountArea
import stubs.graphql.MeterArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import utility.consumption.UtilityResource

/**
 * J27: the meter-reading start screen lists the meters of the property picked in the property picker, as the backend
 * holds them (Italy: an electricity POD and a gas PDR), follows the picker to another property, and tapping a meter
 * opens the reading screen for that property and meter.
 */
@RunWith(RobolectricTestRunner::class)
class MeterSelectionViewModelTest {
    private val backend = MeterBackend().apply {
        accounts.properties[accountNumber] = listOf(
            AccountArea.Property("P-1", "Via Roma 1, Milano", listOf("Via Roma 1", "Milano"), "20121"),
            AccountArea.Property("P-2", "Via Po 2, Torino", listOf("Via Po 2", "Torino"), "10124"),
        )
        meters.propertyMeters["P-1"] = MeterArea.PropertyMeters(
            electricity = listOf(MeterArea.SupplyPoint("E-11", "IT001E11111111")),
            gas = listOf(MeterArea.SupplyPoint("G-12", "00880000012345")),
        )
        meters.propertyMeters["P-2"] = MeterArea.PropertyMeters(gas = listOf(MeterArea.SupplyPoint("G-21", "00880000067890")))
    }

    @After
    fun stop() = backend.close()

    @Test
    fun listsThePickedPropertysMetersAndOpensTheReadingForTheTappedOne() {
        val client = backend.client
        val krakens = marketSelection(italy)
        val (accounts, properties) = backend.signedInAccountsAndProperties(krakens, "meter-selection")
        // ServiceProvidersModule.provideMeterRepository; in Italy only the Italian meter service is asked.
        // The Italian reading service (ApolloEnergyMeterReadingService) is out of the build; listing meters does not use it.
        val meterRepository = OctopusMeterRepository(
            notOnThisPath("GB"), notOnThisPath("US"), notOnThisPath("NZ"), notOnThisPath("DE"), notOnThisPath("ES"),
            notOnThisPath("JP"), notOnThisPath("FR"), ApolloOEITMeterService(client),
            notOnThisPath("Italian reading service: out of the build, only used for a meter's registers"), krakens, Clock.System,
        )
        // ServiceProvidersModule.provideMeterRepository (readings); in Italy recent readings are not asked of any service.
        val readings = PrireLinMeterReadingsRepository(
            notOnThisPath("DE readings"), notOnThisPath("GB readings"), notOnThisPath("IT reading service: out of the build"), krakens, FailOnErrorLogger,
        )
        // The properties' meters are already in the cache (an earlier visit): the meters are watched cache-only, and a
        // watch started on an empty cache did not always see the screen's own refresh land (2 runs in 8 on two cores).
        runBlocking {
            meterRepository.refreshMeters("P-1")
            meterRepository.refreshMeters("P-2")
        }
        val configuration = Country.Italy.buildConfiguration()
        val screen = ScreenViewModelRunner(
            MeterSelectionViewModel(
                properties, meterRepository, readings, NoOpWaterMeterReadingsRepository(),
                EvreLioViewModel.DefaultFactory(properties, FailOnErrorLogger), ScreenProvider { configuration }, Clock.System,
                accounts, CompositeAnalyticsProvider(emptyList()), FailOnErrorLogger,
            ),
        )

        val idType = configuration.meterReadingUi.displayedMeterIdentifierType
        fun shown(meterId: String, pod: String, fuel: UtilityResource) = ViewState.MeterViewState(
            id = MeterPointId(meterId),
            lastReading = ViewState.LastReading.Recent(),
            meterIdentifier = if (idType == MeterIdType.SupplyId) MeterIdentifier(pod, idType) else null,
            fuelType = fuel,
            historyEnabled = false,
        )
        val first = screen.awaitState { (it.propertyState as? ViewState.PropertyState.Success)?.property?.id == "P-1" }
        assertEquals(
            ViewState.PropertyViewState(
                "P-1", "20121", isMovingOut = false, isHistoryEnabled = false,
                meters = listOf(shown("E-11", "IT001E11111111", UtilityResource.Electricity), shown("G-12", "00880000012345", UtilityResource.Gas)),
            ),
            (first.propertyState as ViewState.PropertyState.Success).property,
        )
        assertEquals(true, first.evreLioState.isEnabled)

        screen.dispatch(MeterSelectionEvent.PropertySelected(EvreLioViewState.Property("P-2", "Via Po 2, Torino", "10124")))
        // Until P-2's meters arrive the screen may still list P-1's (collectAsState keeps the last list while the new flow starts).
        val second = screen.awaitState { state ->
            (state.propertyState as? ViewState.PropertyState.Success)?.property?.takeIf { it.id == "P-2" }?.meters?.none { it.id.krakenId in setOf("E-11", "G-12") } == true
        }
        assertEquals(
            listOf(shown("G-21", "00880000067890", UtilityResource.Gas)),
            (second.propertyState as ViewState.PropertyState.Success).property.meters,
        )

        screen.dispatch(MeterSelectionEvent.MeterCardPressed("P-2", MeterPointId("G-21")))
        assertEquals(
            ViewState.NavigationState.SubmitMeterReading("P-2", MeterPointId("G-21")),
            screen.awaitState { it.navigationState != ViewState.NavigationState.Root }.navigationState,
        )
        screen.close()
    }
}
