/*
 * Builds HomeViewModel from the app's repositories over a GraphQL backend in which user-1 owns two
 * accounts, then drives it through ScreenViewModelRunner by dispatching events and waiting for
 * matching view states. Each test calls home with a feature-flag JSON, which decides the tabs and
 * the upgrade level. The view model's data calls go to the shared backend through a client signed
 * in as user-1. Accounts and properties are refreshed before the view model is built, and the
 * dashboard refresh is replaced by a recorder that fills refreshed. The backend is closed after
 * every test.
 */
package authjobs

import account.AccountRepositoryImpl
import account.model.Account
import accountjobs.signedInBackend
import accountjobs.signedInClient
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.accountpicker.AccountCurrencyBalanceUseCase
import app.accountpicker.AccountPickerButtonUseCaseImpl
import app.accountpicker.AnalyticsItemsProvider
import app.accountpicker.OctopusTabBarItems
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.kraken.account.KrakenAccountService
import app.market.Market
import app.money2.Currency2
import app.navigation3.BillingTab
import app.navigation3.DashboardTab
import app.navigation3.ProfileTab
import app.navigation3.Selection
import app.navigation3.UsageTab
import app.permission2.PermissionLevel
import app.property4.PropertyRepositoryImpl
import app.ui.config.AccountPickerType
import appconfig.AndroidAppConfigFetcher
import com.russhwolf.settings.SharedPreferencesSettings
import dalvoza.freeelectricity.ShouldShowDalvozaUseCaseImpl
import home.viewmodel.HomeViewModel
import home.viewmodel.HomeViewModel.Event
import home.viewmodel.HomeViewModel.ViewState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import ledger.service.ApolloKrakenLedgerService
import ledger.service.KrakenLedgerCodeMapper
import login.LoginSettingsImpl
import navigation.ExternalDestination
import navigation3.ScreenProvider
import notificationoverlay.NotificationsOverlayRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import remote.RemoteServiceImpl
import repository.LedgerRepositoryImpl
import rewardjobs.selectedMarket
import session.SessionStateImpl
import settings.SelectedPropertyStoreImpl
import solbenia.ShowSolbeNiaDialogUseCaseImpl
import stubs.graphql.AccountArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import user.UserRepositoryImpl

/**
 * J16: home opens on the signed-in user's account with the bottom tabs the flags allow, and a tab tap selects it.
 * J15: an upgrade the flag service asks for is shown; a recommended one can be refused, a required one cannot,
 * and confirming opens the store.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * Each account holds one property; the first account's postcode, SW1A 1AA, is what the account
     * picker button is expected to show, since the first account is the selected one.
     */
    private val area = AccountArea().apply {
        userAccounts["user-1"] = listOf("A-12AB34CD", "A-99AA99AA")
        properties["A-12AB34CD"] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
        properties["A-99AA99AA"] = listOf(AccountArea.Property("P-2", "2 Sample Road, Leeds", listOf("2 Sample Road", "Leeds"), "LS1 1AA"))
    }
    /**
     * Signed in with both account numbers, matching the area's user-1 list, so the account
     * repository loads two accounts.
     */
    private val backend = signedInBackend(area, accounts = listOf("A-12AB34CD", "A-99AA99AA"))

    /** The accounts home was asked to refresh the dashboard data of. */
    private val refreshed = CopyOnWriteArrayList<Pair<String, Currency2>>()

    /**
     * Closes the backend after each test; JUnit builds a new test instance, and so a new backend,
     * for the next test.
     */
    @After
    fun stop() = backend.close()

    /**
     * HomeViewModel as app/di6/ScreenModule's factory builds it (out of the build, so built here). The dashboard
     * data refresh (OctopusRefreshHomeDataUseCase) loads seven other cards' data, whose jobs are tested on their own;
     * here it only records the account it is asked for. The notification opt-in overlay's store answers "show" but
     * the notifications flag is off, and the rewards tab's eligibility is not reached with its flags off.
     */
    private fun home(flags: String): ScreenViewModelRunner<Event, ViewState> {
        // Uses user-1's token, the user signedInBackend signs in, so requests are served as the
        // owner of both accounts.
        val client = signedInClient(backend, "token-of-user-1")
        val context = ApplicationProvider.getApplicationContext<Context>()
        // One preferences file backs the account, property, ledger, session and login settings, so
        // what refreshAccounts and refreshProperty store here is what the view model's
        // repositories read.
        val settings = SharedPreferencesSettings(context.getSharedPreferences("home", 0))
        val krakens = selectedMarket()
        val flagManager = featureFlags(flags)
        val base = Country.GreatBritain.buildConfiguration()
        // The Great Britain configuration with the property picker, which is why the picker button
        // is expected as a PropertySelection holding a postcode.
        val configuration = base.copy(homeUi = base.homeUi.copy(accountPickerType = AccountPickerType.Property))
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        val ledgers = LedgerRepositoryImpl(ApolloKrakenLedgerService(client, KrakenLedgerCodeMapper(krakens)), krakens, settings, Dispatchers.IO)
        // Accounts and properties are loaded at sign-in, before home watches them (Apollo 4 watch on an empty cache).
        runBlocking {
            accounts.refreshAccounts()
            // Each account's properties are refreshed by number; leaving out A-12AB34CD would
            // leave the selected account without the postcode the first test expects.
            properties.refreshProperty("A-12AB34CD")
            properties.refreshProperty("A-99AA99AA")
        }
        // With no providers, analytics events from the view model and the toolbar handler are sent
        // nowhere.
        val analytics = CompositeAnalyticsProvider(emptyList())
        val overlay = object : NotificationsOverlayRepository {
            override fun shouldShowOverlay() = flowOf(true)
            override fun setDismissedTimestamp(epochTime: Long) = Unit
            override fun dismiss() = Unit
        }
        // Every member throws with the same message, so a test fails loudly if the rewards tab's
        // eligibility is ever checked under the flags these tests pass.
        val noRewardsInfo = object : melsano.DalvozaAccountInfoRepository {
            override suspend fun refreshAccountInfo(accountNumber: String) = error("not reached with the rewards flags off")
            override fun octosnapUrl(accountNumber: String): kotlinx.coroutines.flow.Flow<app.enrollment.OctosnapUrl?> = error("not reached with the rewards flags off")
            override fun dalvozaEnrollmentState(accountNumber: String): kotlinx.coroutines.flow.Flow<app.enrollment.EnrollmentState> = error("not reached with the rewards flags off")
            override fun isDalvozaV2(accountNumber: String): kotlinx.coroutines.flow.Flow<Boolean> = error("not reached with the rewards flags off")
        }
        // ScreenViewModelRunner wraps the view model so tests can dispatch events and wait on view
        // states; each test closes it when done.
        return ScreenViewModelRunner(
            HomeViewModel(
                initialTabBarItem = null,
                userRepository = UserRepositoryImpl(RemoteServiceImpl(client, FailOnErrorLogger), SessionStateImpl(settings)),
                accountRepository = accounts,
                krakenSelectionRepository = krakens,
                refreshHomeDataUseCase = object : AccountCurrencyBalanceUseCase {
                    // Records instead of fetching: the first test expects exactly one entry,
                    // A-12AB34CD with PoundSterling, so a refresh for the second account or a
                    // repeated refresh would fail it.
                    override suspend fun fetchBalance(account: Account, currency: Currency2) { refreshed += account.number to currency }
                },
                tabBarItemsUseCase = OctopusTabBarItems(flagManager, ShouldShowDalvozaUseCaseImpl(accounts, noRewardsInfo, krakens, flagManager)),
                showSolbeNiaUseCase = ShowSolbeNiaDialogUseCaseImpl(overlay, flagManager),
                toolbarItemActionHandlers = AnalyticsItemsProvider(analytics),
                accountPickerButtonStateUseCase = AccountPickerButtonUseCaseImpl(ScreenProvider { configuration }, accounts, ledgers, properties, flagManager, FailOnErrorLogger),
                featureFlagManager = flagManager,
                analyticsProvider = analytics,
                notificationsClient = null,
                logger = FailOnErrorLogger,
                appConfig = AndroidAppConfigFetcher(context, false, "", "https://store.example/app/energy", "", "", ""),
                loginSettings = LoginSettingsImpl(settings, FailOnErrorLogger),
            ),
        )
    }

    @Test
    fun opensOnTheUsersAccountWithTheEnabledTabsAndSelectsATappedOne() {
        // Usage and billing tabs on, the permanent device tab off; the expected tabs are
        // Dashboard, Usage, Billing and Profile in that order, with no device tab.
        val screen = home("""{"usage_tab_enabled": true, "billing_tab_enabled": true, "permanent_device_tab_enabled": false}""")
        // Waits past the first Loaded state, as the selected tab and the picker button can still
        // be unset in it; the cast holds because the predicate requires Loaded.
        val loaded = screen.awaitState {
            it is ViewState.Loaded && it.selectedTabBarItem != null && it.accountPickerButton != Selection.NoSelection
        } as ViewState.Loaded
        assertEquals(listOf(DashboardTab, UsageTab, BillingTab, ProfileTab), loaded.tabBarItems)
        assertEquals(DashboardTab, loaded.selectedTabBarItem)
        // Two accounts: the picker button shows the selected (first) account's property.
        assertEquals(Selection.PropertySelection("SW1A 1AA"), loaded.accountPickerButton)
        assertEquals(null, loaded.overlay)
        // NOT_NEEDED because these flags carry no upgrade key.
        assertEquals(PermissionLevel.NOT_NEEDED, loaded.upgradeState)

        // The tap must move the selection from DashboardTab to BillingTab.
        screen.dispatch(Event.TabBarItemClicked(BillingTab))
        assertEquals(BillingTab, (screen.awaitState { (it as ViewState.Loaded).selectedTabBarItem == BillingTab } as ViewState.Loaded).selectedTabBarItem)
        // The dashboard refresh is recorded apart from the state updates, so the test waits for
        // it, then closes the screen before taking the recorded list.
        screen.awaitState { refreshed.isNotEmpty() }
        screen.close()
        assertEquals(listOf("A-12AB34CD" to Currency2.PoundSterling), refreshed.toList())
    }

    @Test
    fun recommendedUpgradeCanBeRefusedAndConfirmingOpensTheStore() {
        // An upgrade level of RECOMMENDED from the flags should reach the state as
        // PermissionLevel.RECOMMENDED.
        val screen = home("""{"upgrade": "RECOMMENDED"}""")
        screen.awaitState { it is ViewState.Loaded && it.upgradeState == PermissionLevel.RECOMMENDED }
        // Confirming yields a GoToUpgradeLink whose URI is the store URL given to
        // AndroidAppConfigFetcher in home.
        screen.dispatch(Event.UpgradeConfirmed)
        val confirmed = screen.awaitState { (it as ViewState.Loaded).navigationState != null } as ViewState.Loaded
        assertEquals(HomeViewModel.NavigationState.GoToUpgradeLink(ExternalDestination(uri.Uri2.parse("https://store.example/app/energy"))), confirmed.navigationState)
        // Marks the navigation handled before refusing, so the refused state is expected to carry
        // no navigation.
        screen.dispatch(Event.HandledNavigation)
        screen.dispatch(Event.UpgradeRefused)
        // Refusing a recommended upgrade drops the level to NOT_NEEDED.
        val refused = screen.awaitState { (it as ViewState.Loaded).upgradeState == PermissionLevel.NOT_NEEDED } as ViewState.Loaded
        assertEquals(null, refused.navigationState)
        screen.close()
    }

    @Test
    fun requiredUpgradeStaysAfterARefusal() {
        // With REQUIRED, the same refusal must leave the level unchanged.
        val screen = home("""{"upgrade": "REQUIRED"}""")
        screen.awaitState { it is ViewState.Loaded && it.upgradeState == PermissionLevel.REQUIRED }
        screen.dispatch(Event.UpgradeRefused)
        // Read straight after the dispatch rather than awaited: the state must still be REQUIRED.
        assertEquals(PermissionLevel.REQUIRED, (screen.state as ViewState.Loaded).upgradeState)
        screen.close()
    }
}
