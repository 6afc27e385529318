package meterreadingjobs

import app.analytics4.CompositeAnalyticsProvider
import markets.MarketSdkConfigurator
import app.dalvetia.Country
import app.energy3.AuthenticatedInternalLink
import app.kraken.repository.KrakenLinkedAccountSource
import app.kraken.repository.KrakenMeterChecker
import app.market.Market
import app.property4.PropertyRepositoryImpl
import graphqlbackend.AppGraphQlClients
import meterjobs.marketSelection
import meterjobs.notOnThisPath
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import smartmeter.SmartMeterInterestRepositoryImpl
import smartmeter.SmartMeterServiceImpl
import smartmeter2.BookSmartMeterCardViewModel
import smartmeter2.CardState
import smartmeter2.NavigationLink
import smartmeter2.NavigationState
import smartmeter2.SmartMeterCardType
import smartmeter2.SmartMeterEvent
import stubs.graphql.MeterReadingArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/**
 * J29: a GB customer who registered interest in a smart meter, at a property with meters that are not smart where one may be fitted and has installation
 * slots open, sees the booking card; tapping it opens the booking page for their account, signed in.
 */
@RunWith(RobolectricTestRunner::class)
class BookSmartMeterCardViewModelTest {
    private val backend = MeterReadingBackend("A-GB000001").apply {
        meterReadings.properties["P-1"] = MeterReadingArea.Property(
            electricity = listOf(MeterReadingArea.Meter("E-1", "21L0000001", "1200000000001", meterType = "H")),
            gas = listOf(MeterReadingArea.Meter("G-1", "G4A0000001", "9000000001", mechanism = "CR")),
            isSmets2InstallationAllowed = true, installationDates = listOf("2027-01-15", "2027-01-16"),
        )
        meterReadings.smets2Interest[accountNumber] = "INTERESTED"
    }

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheBookingCardAndOpensTheAccountsBookingPage() {
        val client = backend.client
        val krakens = marketSelection(Market.GreatBritain)
        val configuration = MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.GreatBritain)
        val settings = backend.settings("smart-meter-card")
        // The account lists no properties here: in GB the installation eligibility (KrakenMeterChecker) does not look
        // at the meters, so none are asked for.
        val viewModel = BookSmartMeterCardViewModel.FactoryImpl(
            PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens),
            notOnThisPath("meters: the account lists no properties"),
            SmartMeterInterestRepositoryImpl(SmartMeterServiceImpl(client)),
            KrakenMeterChecker(krakens),
            KrakenLinkedAccountSource(AppGraphQlClients.authenticationRepository(backend.settings("auth")), ScreenProvider { configuration }),
            featureFlags("""{"show_smart_meter_installation_card": true}"""),
            CompositeAnalyticsProvider(emptyList()),
            FailOnErrorLogger,
        ).createViewModel(backend.accountNumber, "P-1")
        val screen = ScreenViewModelRunner(viewModel)

        assertEquals(CardState.Loaded(SmartMeterCardType.BookingAvailable, null), screen.awaitState { it is CardState.Loaded })
        screen.dispatch(SmartMeterEvent.OnSmartMeterBookingClicked)
        val navigation = (screen.awaitState { (it as? CardState.Loaded)?.navigationState != null } as CardState.Loaded).navigationState
        val link = ((navigation as NavigationState.Web).url as NavigationLink.Booking).bookSmartMeterLink as AuthenticatedInternalLink
        screen.close()
        assertTrue(link.url.toString(), "/${backend.accountNumber}/smets2-booking" in link.url.toString())
        assertEquals("token-of-user-1", link.token)
    }
}
