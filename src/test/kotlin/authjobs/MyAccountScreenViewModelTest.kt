package authjobs

import accountjobs.signedInClient
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.dalvetia.Country
import app.forgottenpassword.DefaultForgottenPasswordLinkFactory
import app.market.Market
import app.myaccount.MyAccountScreenViewModel
import app.myaccount.MyAccountScreenViewModel.NavigationState
import app.myaccount.MyAccountScreenViewModel.ScreenEvent
import app.settings2.SettingsDestination
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.runBlocking
import ledger.source.ConfiguredLedgerItems
import markets.MarketSdkConfigurator
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.RemoteServiceImpl
import rewardjobs.selectedMarket
import session.SessionStateImpl
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import user.UserRepositoryImpl

/** J10: the my-account hub lists the market's personal-details options, and "change password" opens the reset page for the signed-in user's address. */
@RunWith(RobolectricTestRunner::class)
class MyAccountScreenViewModelTest {
    private val backend = GraphQlBackend(BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada+home@example.com", mobile = "07700900001")
        tokens["token-of-user-1"] = "user-1"
    })

    @After
    fun stop() = backend.close()

    @Test
    fun changePasswordOpensTheResetPageForTheSignedInUser() {
        val client = signedInClient(backend, "token-of-user-1")
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("session", 0))
        val users = UserRepositoryImpl(RemoteServiceImpl(client, FailOnErrorLogger), SessionStateImpl(settings))
        // Home loaded the signed-in user (J16).
        runBlocking { users.fetchUser() }
        val krakens = selectedMarket()
        // The app's configuration for the market, as the market SDK builds it.
        val britain = MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.GreatBritain)
        val configuration = ScreenProvider { britain }
        val screen = ScreenViewModelRunner(
            MyAccountScreenViewModel(
                krakens, users, CompositeAnalyticsProvider(emptyList()),
                DefaultForgottenPasswordLinkFactory(configuration), ConfiguredLedgerItems(configuration, featureFlags("{}")),
            ),
        )
        assertTrue(screen.state.options.toString(), SettingsDestination.ChangePasswordDestination in screen.state.options)

        screen.dispatch(ScreenEvent.OptionClicked(SettingsDestination.ChangePasswordDestination))
        val navigation = screen.awaitState { it.navigationState != null }.navigationState as NavigationState.OpenLinkNavigation
        assertEquals(
            "https://supplier.example/forgotten-password/?headless=true&email=ada%2Bhome%40example.com",
            navigation.link.url.url.toString(),
        )
        screen.dispatch(ScreenEvent.NavigationHandled)
        screen.awaitState { it.navigationState == null }
        screen.close()
    }
}
