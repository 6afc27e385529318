package authjobs

import account.AccountRepositoryImpl
import app.analytics4.CompositeAnalyticsProvider
import app.device2.DeviceRegistrarImpl
import app.dalvetia.LordeRioInfo
import app.energy3.InternalLink
import app.feedback.links.LinkProvider
import app.kraken.account.KrakenAccountService
import app.notifications.provider.PushNotificationRegistrationRepositoryImpl
import app.settings.destinations.SettingsDestination
import authmodel.AuthState
import authmodel.TokenLifetime
import devicemanagement.settings.ManageableSmartDevicesUseCase
import faq.Experience
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import ledger.service.ApolloKrakenLedgerService
import ledger.service.KrakenLedgerCodeMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.DisableMovingOutTileImpl
import profile.ManageableDevicesSource
import profile.ProfileOptionsUseCaseImpl
import profile.SettingsDevicesTileUseCaseImpl
import profile2.ProfileViewModel
import profile2.ProfileViewModel.ProfileEvent
import repository.LedgerRepositoryImpl
import stubs.graphql.AccountArea
import stubs.graphql.AuthArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/**
 * J6: from the profile the signed-in user logs out, after confirming: the device's push binding is removed on the
 * backend (with the user's token), the second push SDK's session ends, the session's holders are cleared and the
 * stored token is gone.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val auth = AuthArea().apply {
        passwords["ada@example.com"] = "correct horse"
        pushBindings["push-token-1"] = "user-1"
    }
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

    @Test
    fun confirmedLogOutUnregistersPushAndEndsTheSession() {
        val pushSession = RecordingPushSession()
        val holders = RecordingMonitoringLogger()
        lateinit var app: SignInApp
        app = SignInApp(
            listOf(TestMarket("Home", "HO", prod = backend.url, test = backend.url)),
            holders = listOf(holders), pushSession = pushSession,
            pushRegistration = { PushNotificationRegistrationRepositoryImpl(DeviceRegistrarImpl(app.authenticatedClient), app.logger) },
        )
        // The push SDK handed the app this device's token; the user signed in (J1) and home loaded the account list.
        app.deviceTokens.onTokenReceived("push-token-1")
        val accounts = AccountRepositoryImpl(KrakenAccountService(app.authenticatedClient, app.logger), {}, app.settings)
        runBlocking {
            app.authentication.loginEmailPassword("ada@example.com", "correct horse", TokenLifetime.ShortLived)
            app.users.fetchUser()
            accounts.refreshAccounts()
        }
        val token = app.settings.getString("token-auth", "")
        val screen = ScreenViewModelRunner(profile(app, accounts, featureFlags("{}")))
        // The profile's events are collected per account, so the account is loaded before the user taps.
        val opened = screen.awaitState { it.loggedInEmail.isNotEmpty() && it.options is ProfileViewModel.ProfileOptions.Loaded }
        assertEquals("ada@example.com", opened.loggedInEmail)

        screen.dispatch(ProfileEvent.LogOutClicked)
        screen.awaitState { it.confirmLogout }
        screen.dispatch(ProfileEvent.LogOutConfirmed)
        screen.awaitState { !it.confirmLogout && app.authentication.authenticationState.value == AuthState.UnauthenticationReason.AwaitingCredentials }
        screen.close()

        assertEquals(emptyMap<String, String>(), auth.pushBindings.toMap())
        val unregister = backend.requests.single { it.operationName == "UnregisterPushNotificationBinding" }
        assertEquals(token, unregister.headers["authorization"])
        assertTrue(pushSession.loggedOut)
        assertEquals(1, holders.cleared)
        assertEquals(null, app.authentication.userToken)
        assertEquals(false, app.settings.hasKey("token-auth"))
    }

    companion object {
        /**
         * ProfileViewModel as app/di3/ViewModelModule builds it (out of the build). The profile's link provider
         * (app/feedback/links/FeedbackLinkProvider) is out of the build and SupportExperienceImpl is missing, so both
         * are given here; the smart-device list is the devices jobs' (J72) and is empty here.
         */
        internal fun profile(app: SignInApp, accounts: AccountRepositoryImpl, flags: flags.FeatureFlagDataStore, links: LinkProvider = noLinks): ProfileViewModel {
            val ledgers = LedgerRepositoryImpl(ApolloKrakenLedgerService(app.authenticatedClient, KrakenLedgerCodeMapper(app.krakenSelection)), app.krakenSelection, app.settings, Dispatchers.IO)
            val noDevices = object : ManageableSmartDevicesUseCase {
                override fun invoke(accountNumber: String) = flowOf(emptyList<app.devices2.Device>())
            }
            return ProfileViewModel(
                accountRepository = accounts,
                appConfigFetcher = app.appConfig,
                authenticationRepository = app.authentication,
                supportExperience = { Experience.Help },
                krakenSelectionRepository = app.krakenSelection,
                profileLinksRepository = links,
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

        private val noLinks = object : LinkProvider {
            override fun feedbackLink(accountNumber: String, krakenInstance: LordeRioInfo): InternalLink = error("no links here")
            override fun aboutUsLink(krakenInstance: LordeRioInfo): InternalLink = error("no links here")
        }
    }
}
