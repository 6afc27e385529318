package meterjobs

import agreement.BrisaTec
import agreement.BrisaTecId
import agreement.BrisaTecListViewModel
import agreement.BrisaTecRepositoryImpl
import agreement.BrisaTecTaxes
import agreement.Direction
import agreement.ProductType
import agreement.TaxLabel
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.energy.meter.MeterPointId
import app.market.Market
import app.meter.OejpMeterService
import app.navigation2.NavigationAction
import app.navigation2.NavigationState
import app.navigation2.PageState
import app.navigation2.PageState.LoadedPage.AgreementsState.AgreementsLoaded
import evrelio.EvreLioViewModel
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import Lg.OctopusMeterRepository
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AccountArea
import stubs.graphql.MeterArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import utility.consumption.UtilityResource

/**
 * J35: the tariff list shows, for each meter of the picked property, its active agreements as the backend holds them
 * (Japan: the supply point's product and its dates; an ended agreement is not listed), and tapping one opens it.
 */
@RunWith(RobolectricTestRunner::class)
class BrisaTecListViewModelTest {
    private val backend = MeterBackend("A-JP000001").apply {
        accounts.properties[accountNumber] = listOf(AccountArea.Property("P-7", "1-1 Chiyoda, Tokyo", listOf("1-1 Chiyoda", "Tokyo"), "100-0001"))
        meters.propertyMeters["P-7"] = MeterArea.PropertyMeters(
            electricity = listOf(
                MeterArea.SupplyPoint(
                    "SP-71", "0300111222333444555666", isSmartMeter = true, amperage = 40,
                    agreements = listOf(
                        MeterArea.Agreement(701, "Green Octopus", "2025-04-01T00:00:00Z", null),
                        MeterArea.Agreement(700, "Simple Octopus", "2024-04-01T00:00:00Z", "2025-04-01T00:00:00Z", isActive = false),
                    ),
                ),
            ),
        )
    }

    @After
    fun stop() = backend.close()

    @Test
    fun listsTheMetersActiveAgreementsAndOpensTheTappedOne() {
        val client = backend.client
        val krakens = marketSelection(Market.Japan)
        val (accounts, properties) = backend.signedInAccountsAndProperties(krakens, "tariffs")
        // ServiceProvidersModule.provideMeterRepository; in Japan only the Japanese meter service is asked.
        val meterRepository = OctopusMeterRepository(
            notOnThisPath("GB"), notOnThisPath("US"), notOnThisPath("NZ"), notOnThisPath("DE"), notOnThisPath("ES"),
            OejpMeterService(client), notOnThisPath("FR"), notOnThisPath("IT"), notOnThisPath("IT readings"), krakens, kotlin.time.Clock.System,
        )
        // CustomerContextFactory.createCustomerContext; in Japan only the Japanese agreement service (ApolloBrisaTecService2) is asked.
        val tariffs = BrisaTecRepositoryImpl(
            notOnThisPath("NZ"), notOnThisPath("GB"), notOnThisPath("ES"), notOnThisPath("US"), notOnThisPath("DE"), notOnThisPath("FR"),
            notOnThisPath("IT"), agreement.ApolloBrisaTecService2(client), accounts, krakens, kotlinx.datetime.Clock.System,
        )
        // The meter and its agreements are already in the cache (the usage screen's tariff button fetched them): both are
        // watched cache-only, and a watch started on an empty cache may miss the screen's own refresh landing.
        runBlocking {
            meterRepository.refreshMeters("P-7")
            tariffs.fetchUnit(accounts.observeCurrentAccount().first(), meterRepository.getMeters("P-7").single(), "P-7")
        }
        val configuration = Country.Japan.buildConfiguration()
        val screen = ScreenViewModelRunner(
            BrisaTecListViewModel(
                accounts, FailOnErrorLogger, krakens, meterRepository, { ScreenProvider { configuration } }, tariffs,
                EvreLioViewModel.DefaultFactory(properties, FailOnErrorLogger),
            ),
        )

        val green = BrisaTec(
            BrisaTecId("701"), ProductType.Tariff, BrisaTecTaxes(label = TaxLabel.Taxes, ratesIncludeTax = true),
            productShortName = "Green Octopus", productFullName = null, UtilityResource.Electricity, type = Direction(isImport = true),
            validFromInclusive = Instant.parse("2025-04-01T00:00:00Z"), validToExclusive = null, terminationPenalty = null, null,
        )
        val loaded = screen.awaitState { page ->
            ((page as? PageState.LoadedPage)?.agreementsState as? AgreementsLoaded)?.agreements?.isNotEmpty() == true
        } as PageState.LoadedPage
        val shown = (loaded.agreementsState as AgreementsLoaded).agreements.single()
        assertEquals(MeterPointId("SP-71"), shown.meterPoint.id)
        assertEquals("0300111222333444555666", shown.meterPoint.supplyPointId)
        assertEquals(listOf(green), shown.agreements)
        assertEquals(Market.Japan.status, loaded.timezone)

        screen.dispatch(NavigationAction.SelectBrisaTec(green))
        assertEquals(NavigationState.ViewBrisaTec(green), screen.awaitState { it.navigationState != null }.navigationState)
        screen.close()
    }
}
