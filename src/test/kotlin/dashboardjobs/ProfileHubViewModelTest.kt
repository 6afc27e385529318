package dashboardjobs

import account.AccountRepositoryImpl
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.dashboard.config.NavigationConfiguration
import app.energy3.PublicLink
import app.kraken.account.KrakenAccountService
import app.settings.destinations.SettingsDestination
import app.settings.factories.AppConfigModule
import authjobs.SignInApp
import authjobs.TestMarket
import authmodel.TokenLifetime
import config.AppConfiguration
import devicemanagement.settings.ManageableSmartDevicesUseCase
import faq.Experience
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kraken.dashboard.config.DashboardLink
import kraken.dashboard.config.NavigationTarget
import ledger.service.ApolloKrakenLedgerService
import ledger.service.KrakenLedgerCodeMapper
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.DisableMovingOutTileImpl
import profile.ManageableDevicesSource
import profile.ProfileOptionsUseCaseImpl
import profile.SettingsDevicesTileUseCaseImpl
import profile2.ProfileViewModel
import profile2.ProfileViewModel.NavigationState
import profile2.ProfileViewModel.ProfileEvent
import profile2.ProfileViewModel.ProfileLinkAction
import repository.LedgerRepositoryImpl
import stubs.graphql.AccountArea
import stubs.graphql.AuthArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import support.SupportExperienceImpl
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import uri.Uri

/**
 * J12: the profile hub offers feedback and support; "Give feedback" opens the market's feedback form filled with the
 * account number, platform, OS and app version and the market, and "Support" opens the market's support page.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileHubViewModelTest {
    private val auth = AuthArea().apply { passwords["ada@example.com"] = "correct horse" }
    private val accountArea = AccountArea().apply { userAccounts["user-1"] = listOf("A-12AB34CD") }
    private val backend = GraphQlBackend(
        BackendStore().apply {
            users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "07700900001")
            accounts["A-12AB34CD"] = BackendStore.Account("A-12AB34CD")
        },
        areas = listOf(accountArea, auth),
    )

    @After
    fun stop() = backend.close()

    /** The market's configuration with its feedback form, about-us page and support page. */
    private val configuration: AppConfiguration = Country.GreatBritain.buildConfiguration().let {
        it.copy(
            url = it.url.copy(
                feedback = DashboardLink.PublicUrl(
                    "https://forms.example/feedback?account={accountNumber}&platform={platform}&os={os_version}&app={app_version}&market={krakenId}",
                ),
                aboutUs = DashboardLink.PublicUrl("https://energy.example/about"),
            ),
            support = NavigationConfiguration(NavigationTarget.Web(android.net.Uri.parse("https://help.example/support"))),
        )
    }

    @Test
    fun feedbackOpensTheFilledInFormAndSupportTheMarketsSupportPage() {
        // The installed app's version, as the platform's package manager reports it.
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "7.3.0"
        val app = SignInApp(listOf(TestMarket("Home", "HO", prod = backend.url, test = backend.url)))
        val accounts = AccountRepositoryImpl(KrakenAccountService(app.authenticatedClient, app.logger), {}, app.settings)
        runBlocking {
            app.authentication.loginEmailPassword("ada@example.com", "correct horse", TokenLifetime.ShortLived)
            app.users.fetchUser()
            accounts.refreshAccounts()
        }
        val flags = featureFlags("""{"give_feedback_enabled": true, "support_enabled": true}""")
        val screen = ScreenViewModelRunner(profile(app, accounts, flags, ScreenProvider { configuration }))

        val loaded = screen.awaitState { it.options is ProfileViewModel.ProfileOptions.Loaded }.options as ProfileViewModel.ProfileOptions.Loaded
        assertTrue(loaded.gridItems.containsAll(listOf(SettingsDestination.Support, SettingsDestination.GiveFeedback)))

        screen.dispatch(ProfileEvent.OptionClicked(SettingsDestination.GiveFeedback))
        assertEquals(
            NavigationState.GiveFeedback(ProfileLinkAction.Feedback(PublicLink(Uri.parse(
                "https://forms.example/feedback?account=A-12AB34CD&platform=Android&os=${app.appConfig.osVersion}&app=7.3.0&market=Home",
            )))),
            screen.awaitState { it.navigationState != null }.navigationState,
        )
        screen.dispatch(ProfileEvent.NavigationFinished)
        screen.awaitState { it.navigationState == null }
        screen.dispatch(ProfileEvent.OptionClicked(SettingsDestination.Support))
        assertEquals(
            NavigationState.Support(Experience.Url(Uri.parse("https://help.example/support"))),
            screen.awaitState { it.navigationState != null }.navigationState,
        )
        screen.close()
    }

    companion object {
        /**
         * ProfileViewModel as app/di3/ViewModelModule builds it (out of the build), with the profile's link provider as
         * app/settings/factories/AppConfigModule makes it and the support experience as app/di6/SessionModule makes
         * it (SessionModule is out of the build); the smart-device list is the devices jobs' (J72) and is empty here.
         */
        internal fun profile(app: SignInApp, accounts: AccountRepositoryImpl, flags: flags.FeatureFlagDataStore, configuration: ScreenProvider): ProfileViewModel {
            val ledgers = LedgerRepositoryImpl(ApolloKrakenLedgerService(app.authenticatedClient, KrakenLedgerCodeMapper(app.krakenSelection)), app.krakenSelection, app.settings, Dispatchers.IO)
            val noDevices = object : ManageableSmartDevicesUseCase {
                override fun invoke(accountNumber: String) = flowOf(emptyList<app.devices2.Device>())
            }
            return ProfileViewModel(
                accountRepository = accounts,
                appConfigFetcher = app.appConfig,
                authenticationRepository = app.authentication,
                supportExperience = SupportExperienceImpl(flags, configuration),
                krakenSelectionRepository = app.krakenSelection,
                profileLinksRepository = AppConfigModule.provideAppConfigRepository(app.appConfig, configuration),
                userRepository = app.users,
                analyticsProvider = CompositeAnalyticsProvider(emptyList()),
                logger = app.logger,
                getProfileOptionsUseCase = ProfileOptionsUseCaseImpl(
                    DisableMovingOutTileImpl(app.krakenSelection, accounts, ledgers),
                    SettingsDevicesTileUseCaseImpl(noDevices, flags),
                    flags,
                ),
                refreshProfileUseCase = object : ManageableDevicesSource {
                    override suspend fun refresh(accountNumber: String) = Unit
                },
            )
        }
    }
}
