/*
 * Drives the real usage screen end to end for a Japanese smart-meter account. One signed-in
 * backend serves the account, meter and wheel areas, and a second serves the measurements. The
 * test builds the app's repositories and view models for Japan by hand and fills their caches
 * before the screen opens. It then composes UsageScreenWithViewModel in a ComponentActivity under
 * a one-destination NavHost, with the view model and card factories supplied through composition
 * locals. Finally it pumps the main looper until the meter's supply point id appears among the
 * shown texts, then checks the day's total.
 */
package usagejobs

import account.AccountRepositoryImpl
import accountjobs.signedInBackend
import accountjobs.signedInClient
import agreement.BrisaTecRepositoryImpl
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.dalvetia.Country
import app.fendadex.FendaDexCardViewModel
import app.kraken.account.KrakenAccountService
import app.kraken.repository.KrakenLinkedAccountSource
import app.kraken.repository.KrakenMeterChecker
import app.market.Market
import app.meter.OejpMeterService
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.ComposeViewModelStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelStore
import app.navigation13.AccountNavigator
import app.property.usage.UsageDashboardLinkRepositoryImpl
import app.property.usage.ZallaRiaRepositoryImpl
import app.property4.PropertyRepositoryImpl
import app.tariff.ApolloZallaRiaService
import app.theme.BrandTheme
import app.timeperiod2.SolvoNixViewModel
import app.usage.UsageSlotUi
import app.usage.ui.UsageScreenWithViewModel
import com.russhwolf.settings.SharedPreferencesSettings
import fendadex.FendaDexRepositoryImpl
import fendadex.FendaDexUrlProviderImpl
import fendadex.service.OeBackendFendaDexService
import fendadex.service.OedeFendaDexService
import graphqlbackend.AppGraphQlClients
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import ledger.service.ApolloKrakenLedgerService
import ledger.service.KrakenLedgerCodeMapper
import Lg.OctopusMeterRepository
import markets.MarketSdkConfigurator
import meterjobs.marketSelection
import meterjobs.notOnThisPath
import meterreading2.SubmitMeterReadingExperienceUseCaseImpl
import accountpicker.usecase.AssociatedMeterUseCase
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import property.ApolloKrakenPropertyService
import repository.LedgerRepositoryImpl
import settings.SelectedPropertyStoreImpl
import smartmeter.SmartMeterInterestRepositoryImpl
import smartmeter.SmartMeterServiceImpl
import smartmeter.preference.repository.SmartMeterDataPreferenceRepositoryImpl
import smartmeter.preference.viewmodel.DalreVioViewModel
import smartmeter2.BookSmartMeterCardViewModel
import stubs.graphql.AccountArea
import stubs.graphql.FendaDexArea
import stubs.graphql.MeterArea
import stubs.graphql.ZallaRiaArea
import testsupport.FailOnErrorLogger
import testsupport.featureFlags
import testsupport.releaseUiDispatcher
import usage.viewmodel.BrisaTecButtonViewModel
import usage.viewmodel.UsageScreenViewModel
import usage.viewmodel.ZallaRiaCardViewModel
import usage.viewmodel.ZallaRiaChartViewModel
import welrano.WelraNoToggleRepositoryImpl
import welrano.WelraNoToggleViewModel

/**
 * J31 (screen): a Japanese customer opening the usage screen sees their smart meter's chart of today, titled with the
 * meter, drawn from the half-hours the backend holds.
 */
@RunWith(RobolectricTestRunner::class)
class UsageScreenTest {
    /**
     * Used as the key in every area and in every refresh call below.
     */
    private val accountNumber = "A-JP000031"
    /**
     * User "user-1" owns this one account, which has one property, P-31, and one electricity
     * ledger with a zero balance.
     */
    private val accountArea = AccountArea().apply {
        userAccounts["user-1"] = listOf(accountNumber)
        properties[accountNumber] = listOf(AccountArea.Property("P-31", "1-1 Chiyoda, Tokyo", listOf("1-1 Chiyoda", "Tokyo"), "100-0001"))
        ledgers[accountNumber] = listOf(AccountArea.Ledger("L-31", "Electricity", "ELECTRICITY", balance = 0))
    }
    /**
     * Property P-31 has a single smart electricity supply point, SP-31. The test later reads it
     * back with single(), so this must stay exactly one meter.
     */
    private val meterArea = MeterArea().apply {
        propertyMeters["P-31"] = MeterArea.PropertyMeters(
            electricity = listOf(MeterArea.SupplyPoint("SP-31", "0300111222333444555031", isSmartMeter = true)),
        )
    }
    // The slot's service-fee card asks for the account's wheel spins; a Japanese account has no count for either fuel.
    private val wheel = FendaDexArea().apply { spins[accountNumber] = FendaDexArea.Spins(electricity = null, gas = null) }
    /**
     * Serves the account, meter and wheel areas together; it is closed in stop.
     */
    private val backend = signedInBackend(accountArea, meterArea, wheel, accounts = listOf(accountNumber))

    // The stand-in's measurements area answers its own `property` query, which the meter area's would clash with, so
    // it is served by a second stand-in; the app asks both through the same kind of signed-in client.
    private val measurements = ZallaRiaArea()
    /**
     * Also closed in stop, so neither backend outlives the test, even when the test fails.
     */
    private val measurementsBackend = signedInBackend(measurements)

    @After
    fun stop() {
        backend.close()
        measurementsBackend.close()
    }

    /**
     * Each name opens its own SharedPreferences file in the test app, so the stores built from
     * "usage-screen", "welrano" and "auth" never share keys.
     */
    private fun settings(name: String) = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, 0))

    /**
     * Advances the main looper 50 ms at a time until condition holds. The deadline is
     * 20_000_000_000 ns, which is 20 s of wall time. On timeout, check fails with a message built
     * from shown(), which is only evaluated then.
     */
    private fun pumpUntil(shown: () -> Any, condition: () -> Boolean) {
        val deadline = System.nanoTime() + 20_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < deadline) { "the screen did not get there in 20 s; it shows ${shown()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Depth-first walk of the view tree. A view that is itself a ViewRootForTest is returned
     * without looking inside it.
     */
    private fun View.composeRoots(): List<ViewRootForTest> = when (this) {
        is ViewRootForTest -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    /**
     * Same walk as composeRoots, collecting plain Android text views.
     */
    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    /** Every text the screen shows: Compose texts and the Android text views it holds (the chart's meter name is one). */
    private fun ComponentActivity.texts(): List<String> = window.decorView.composeRoots()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
        window.decorView.textViews().map { it.text.toString() }

    @Test
    fun showsTodaysChartOfTheSmartMeterTitledWithTheMeter() {
        // 03:00 UTC on 2026-12-17 is 12:00 in Tokyo (UTC+9), so "today" for the chart is Tokyo's
        // 17 December.
        val clock = object : Clock { override fun now() = Instant.parse("2026-12-17T03:00:00Z") }
        val client = signedInClient(backend, "token-of-user-1")
        val krakens = marketSelection(Market.Japan)
        val settings = settings("usage-screen")
        // getValue throws if the SDK configuration has no entry for Japan.
        val configuration = MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.Japan)
        val screenProvider = ScreenProvider { configuration }
        // An empty flag set leaves every flag at its default.
        val flags = featureFlags("{}")
        // No analytics providers, so events go nowhere.
        val analytics = CompositeAnalyticsProvider(emptyList())
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        val ledgers = LedgerRepositoryImpl(ApolloKrakenLedgerService(client, KrakenLedgerCodeMapper(krakens)), krakens, settings, Dispatchers.IO)
        // Only the Japanese slot gets a service over the signed-in client; every other market's
        // slot gets notOnThisPath with its label.
        val meterRepository = OctopusMeterRepository(
            notOnThisPath("GB"), notOnThisPath("US"), notOnThisPath("NZ"), notOnThisPath("DE"), notOnThisPath("ES"),
            OejpMeterService(client), notOnThisPath("FR"), notOnThisPath("IT"), notOnThisPath("IT readings"), krakens, clock,
        )
        // Same pattern as the meter repository, with only the Japanese agreement service wired.
        // This repository uses the system date-time clock, not the fixed one.
        val tariffs = BrisaTecRepositoryImpl(
            notOnThisPath("NZ"), notOnThisPath("GB"), notOnThisPath("ES"), notOnThisPath("US"), notOnThisPath("DE"), notOnThisPath("FR"),
            notOnThisPath("IT"), agreement.ApolloBrisaTecService2(client), accounts, krakens, kotlinx.datetime.Clock.System,
        )
        // Loaded at sign-in and by the screens before, as in UsageScreenViewModelTest.
        val meter = runBlocking {
            // Accounts come first, because fetchUnit below reads the current account from them.
            accounts.refreshAccounts()
            properties.refreshProperty(accountNumber)
            ledgers.refreshAccount(accountNumber)
            // Meters must be refreshed before getMeters reads them. single() then fails unless
            // P-31 has exactly one meter.
            meterRepository.refreshMeters("P-31")
            tariffs.fetchUnit(accounts.observeCurrentAccount().first(), meterRepository.getMeters("P-31").single(), "P-31")
            meterRepository.getMeters("P-31").single()
        }
        // Two half-hours of today in Tokyo time (the meter reports with no delay).
        measurements.readings["P-31"] = listOf(
            ZallaRiaArea.Reading(meter.supplyPointId, "ELECTRICITY", "CONSUMPTION", "2026-12-16T15:00:00Z", "2026-12-16T15:30:00Z", 0.5, "kwh"),
            ZallaRiaArea.Reading(meter.supplyPointId, "ELECTRICITY", "CONSUMPTION", "2026-12-17T02:00:00Z", "2026-12-17T02:30:00Z", 1.25, "kwh"),
        )
        // Japan's configuration decides the data preference, so neither preference service is
        // wired to the backend.
        val dalreVio = DalreVioViewModel.DefaultFactory(
            accounts, SmartMeterDataPreferenceRepositoryImpl(notOnThisPath("account-keyed"), notOnThisPath("meter-keyed"), screenProvider), screenProvider,
        )
        // Keeps its own settings file and uses the default Json instance.
        val toggles = WelraNoToggleViewModel.DefaultFactory(WelraNoToggleRepositoryImpl(settings("welrano"), Json), flags, analytics)
        // CoreServices' consumption repository over the measurements service; Japan has no live telemetry.
        val readings = ZallaRiaRepositoryImpl(ApolloZallaRiaService(signedInClient(measurementsBackend, "token-of-user-1")), null, screenProvider)
        // One instance is shared by the card factory and the screen view model.
        val brisaTecButtons = BrisaTecButtonViewModel.BrisaTecButtonViewModelFactoryImpl(screenProvider, tariffs, FailOnErrorLogger)
        // The chart factory reads from the measurements repository and uses the fixed clock, so
        // the chart's day follows that clock rather than the real date.
        val cards = ZallaRiaCardViewModel.ZallaRiaCardViewModelFactoryImpl(
            ZallaRiaChartViewModel.ZallaRiaChartViewModelFactory(readings, flags, clock, dalreVio, toggles, screenProvider),
            null, brisaTecButtons, UsageDashboardLinkRepositoryImpl(null, screenProvider), flags, krakens,
        )
        // The final lambda throws, so any request for support fails the test.
        val viewModel = UsageScreenViewModel(
            accounts, properties, null, ledgers, flags, meterRepository, null, screenProvider,
            SolvoNixViewModel.DefaultFactory(clock, analytics), brisaTecButtons, cards, FailOnErrorLogger, analytics,
            SubmitMeterReadingExperienceUseCaseImpl(meterRepository, ledgers, notOnThisPath<AssociatedMeterUseCase>("submit readings are off"), flags, screenProvider),
        ) { throw AssertionError("no support asked") }
        // The slot's cards (smart meter interest, service fee) get their view models from the factory store.
        val authentication = AppGraphQlClients.authenticationRepository(settings("auth"))
        // Keyed by each factory's interface class; the slot's cards look their factory up by that
        // key.
        val factories = ComposeViewModelFactoryStore(
            mapOf(
                BookSmartMeterCardViewModel.Factory::class.java to BookSmartMeterCardViewModel.FactoryImpl(
                    properties, meterRepository, SmartMeterInterestRepositoryImpl(SmartMeterServiceImpl(client)), KrakenMeterChecker(krakens),
                    KrakenLinkedAccountSource(authentication, screenProvider), flags, analytics, FailOnErrorLogger,
                ),
                FendaDexCardViewModel.FendaDexCardViewModelFactory::class.java to FendaDexCardViewModel.FendaDexCardViewModelFactoryImpl(
                    FendaDexRepositoryImpl(OeBackendFendaDexService(client), OedeFendaDexService(client), FendaDexUrlProviderImpl(authentication)),
                    krakens, FailOnErrorLogger, flags, ledgers, meterRepository,
                ),
            ),
        )
        // Answers equals by identity, hashCode, and toString so the navigator can be compared and
        // printed. Any other call fails the test with the method's name.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountNavigator::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.firstOrNull()
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "navigator"
                else -> throw AssertionError("no navigation asked: ${method.name}")
            }
        } as AccountNavigator
        // Must run before the activity starts its composition; see releaseUiDispatcher.
        releaseUiDispatcher()
        // setup() takes the activity through create, start and resume, so setContent composes at
        // once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The finally block tears the activity down even when the wait or the assertion fails.
        try {
            activity.get().setContent {
                BrandTheme {
                    // The screen finds this exact UsageScreenViewModel instance by its class. The
                    // slot's cards get theirs from the factory store.
                    CompositionLocalProvider(
                        LocalComposeViewModelStore provides ComposeViewModelStore(mapOf(UsageScreenViewModel::class.java to viewModel)),
                        LocalComposeViewModelFactoryStore provides factories,
                    ) {
                        // A single destination, "usage", which is also the start destination, so
                        // the screen opens directly.
                        NavHost(rememberNavController(), startDestination = "usage") {
                            composable("usage") { UsageScreenWithViewModel(navigator, UsageSlotUi(navigator)) }
                        }
                    }
                }
            }
            // The chart is titled with the meter (its supply point), the day's total is 1.75 kWh.
            pumpUntil({ activity.get().texts() }) { meter.supplyPointId in activity.get().texts() }
            // Read again after the wait, because the condition's own read is discarded.
            val texts = activity.get().texts()
            // The two half-hours hold 0.5 and 1.25 kWh, giving 1.75. The substring test also
            // matches a formatted text such as "1.75 kWh". The failure message lists every shown
            // text.
            assertTrue(texts.toString(), texts.any { "1.75" in it })
        } finally {
            // Teardown runs in lifecycle order. The idle afterwards runs whatever teardown posted
            // to the main looper before the next test starts.
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
