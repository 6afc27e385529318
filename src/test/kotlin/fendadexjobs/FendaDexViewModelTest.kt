package fendadexjobs

import account.model.Account
import accountjobs.signedInBackend
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.energy3.AuthenticatedInternalLink
import app.fendadex.FendaDexCardViewModel
import app.fendadex.FendaDexCardViewModel.FendaDexViewState
import app.fendadex.FendaDexEvent
import app.fendadex.FendaDexNavigationState
import app.fendadex.FendaDexState
import app.fendadex.FendaDexViewModel
import app.fendadex.LoadAction
import app.logging.AppLogger
import app.market.Market
import app.property3.Property
import com.russhwolf.settings.SharedPreferencesSettings
import fendadex.FendaDexRepositoryImpl
import fendadex.FendaDexStatusUseCaseImpl
import fendadex.FendaDexUrlProviderImpl
import fendadex.service.OeBackendFendaDexService
import fendadex.service.OedeFendaDexService
import graphqlbackend.AppGraphQlClients
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.BackendStore
import stubs.graphql.FendaDexArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.appKrakenSelection
import testsupport.featureFlags
import utility.consumption.UtilityResource

/**
 * J58: the wheel-of-fortune card offers a spin for each fuel the account has spins left on, and "spin the wheel" opens
 * the wheel's web page for that fuel, signed in with the user's token. The page itself is outside the app: these tests
 * check the link the app builds and the spins it shows.
 */
@RunWith(RobolectricTestRunner::class)
class FendaDexViewModelTest {
    private val wheel = FendaDexArea()
    private val backend = signedInBackend(wheel, user = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900123"))
    private val account = Account("A-12AB34CD")
    private val property = Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA", null, null, TimeZone.of("Europe/London"))

    @After
    fun stop() = backend.close()

    /**
     * As app/di4 joins it: ServiceProvidersModule.provideFendaDexRepository over the two backends' services and
     * DomainModule.provideAuthenticationStatus (the links, signed with the token the signed-in client keeps in the
     * "auth" settings). Both services talk to the one stand-in here.
     */
    private fun repository(): FendaDexRepositoryImpl {
        val client = accountjobs.signedInClient(backend, "token-of-user-1")
        val authSettings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", 0))
        return FendaDexRepositoryImpl(
            OeBackendFendaDexService(client),
            OedeFendaDexService(client),
            FendaDexUrlProviderImpl(AppGraphQlClients.authenticationRepository(authSettings)),
        )
    }

    /** FeatureProviders.createFendaDexFactory's card, with [market] chosen in the app's market selection. */
    private fun card(market: Market, logger: AppLogger = FailOnErrorLogger) =
        FendaDexCardViewModel.FendaDexCardViewModelFactoryImpl(
            repository(), appKrakenSelection().apply { setSelectedKraken(market) }, logger, featureFlags("{}"), unused(), unused(),
        ).createForAccount(account, property)

    @Test
    fun cardOffersASpinForTheFuelWithSpinsLeftAndDropsItOnceTheyAreSpent() {
        wheel.spins[account.number] = FendaDexArea.Spins(electricity = 2, gas = 0)
        val screen = ScreenViewModelRunner(card(Market.GreatBritain))

        val shown = screen.awaitState { (it as? FendaDexViewState.ShowButtons)?.buttons?.isNotEmpty() == true } as FendaDexViewState.ShowButtons
        val button = shown.buttons.single()
        assertEquals(UtilityResource.Electricity, button.utilityResource)
        val link = button.link as AuthenticatedInternalLink
        assertEquals("https://supplier.example/_mobile-screens/A-12AB34CD/wheel-of-fortune/electricity", link.url.toString())
        assertEquals("token-of-user-1", link.token)

        // The last two spins are made on the wheel's page; back in the app the card asks for the count again.
        wheel.spins[account.number] = FendaDexArea.Spins(electricity = 0, gas = 0)
        screen.dispatch(LoadAction)
        screen.awaitState { (it as? FendaDexViewState.ShowButtons)?.buttons?.isEmpty() == true }
        assertEquals(2, backend.requests.count { it.operationName == "GetWoFSpinsAllowed" })
        screen.close()
    }

    @Test
    fun germanCardCountsSpinsOnTheGermanBackendAndLinksToTheAccountsWheelPage() {
        wheel.spins[account.number] = FendaDexArea.Spins(electricity = null, gas = 1)
        val screen = ScreenViewModelRunner(card(Market.Germany))

        val shown = screen.awaitState { (it as? FendaDexViewState.ShowButtons)?.buttons?.isNotEmpty() == true } as FendaDexViewState.ShowButtons
        val button = shown.buttons.single()
        assertEquals(UtilityResource.Gas, button.utilityResource)
        assertEquals("https://de.supplier.example/accounts/A-12AB34CD/wheel-of-fortune/gas?headless=true", (button.link as AuthenticatedInternalLink).url.toString())
        assertEquals(listOf("GetWoFNumberOfSpins"), backend.requests.map { it.operationName }.distinct())
        screen.close()
    }

    @Test
    fun spinTheWheelOpensTheWheelPageOfTheFuelUntilTheNavigationFinishes() {
        val status = FendaDexViewModel.FendaDexViewModelFactoryImpl(
            appKrakenSelection(), FailOnErrorLogger, FendaDexStatusUseCaseImpl(repository()),
        ).createForAccountAndUtility(account, UtilityResource.Gas)
        val screen = ScreenViewModelRunner(status)
        screen.awaitState { it is FendaDexState.Loaded }

        screen.dispatch(FendaDexEvent.SpinTheWheelPressed)
        val open = (screen.awaitState { (it as? FendaDexState.Loaded)?.navigationState != null } as FendaDexState.Loaded)
            .navigationState as FendaDexNavigationState.OpenSpinTheWheel
        val link = open.spinTheWheelLink as AuthenticatedInternalLink
        assertEquals("https://supplier.example/_mobile-screens/A-12AB34CD/wheel-of-fortune/gas", link.url.toString())
        assertEquals("token-of-user-1", link.token)

        screen.dispatch(FendaDexEvent.NavigationFinished)
        screen.awaitState { it == FendaDexState.Unavailable }
        screen.close()
    }

    @Test
    fun cardShowsNoSpinsAndReportsTheErrorWhenTheBackendRefusesTheCount() {
        // A-12AB34CD is unknown to the wheel's backend, which answers with an error.
        val reported = CopyOnWriteArrayList<Throwable>()
        val logger = object : AppLogger {
            override fun logError(throwable: Throwable) { reported += throwable }
            override fun logDebug(message: String) = Unit
            override fun logInfo(message: String) = Unit
        }
        val screen = ScreenViewModelRunner(card(Market.GreatBritain, logger))

        screen.awaitState { reported.isNotEmpty() }
        assertEquals(FendaDexViewState.HideButtons, screen.state)
        assertTrue(reported.single() is app.error.OperationError)
        screen.close()
    }
}

/**
 * The ledgers and meters the card reads only with the usage-redesign flag on (off here); the app's meter repository
 * (Lg.OctopusMeterRepository) needs every market's service. Any call fails the test.
 */
private inline fun <reified T : Any> unused(): T = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
    when (method.name) {
        "equals" -> proxy === args!![0]
        "hashCode" -> System.identityHashCode(proxy)
        "toString" -> "unused ${T::class.java.simpleName}"
        else -> throw AssertionError("${T::class.java.simpleName}.${method.name} is read only with the usage redesign on")
    }
} as T
