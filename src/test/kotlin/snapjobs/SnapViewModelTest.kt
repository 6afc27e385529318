/*
 * Runs the snap game screen against a signed-in stub backend. In that backend user-1 owns account
 * A-12AB34CD, which is ENROLLED in the programme with a snap URL. Before the view model is built,
 * the account list and programme info are loaded into their repositories, because the screen reads
 * them rather than loading them itself. The test then checks that the screen asks for permissions
 * and shows three how-to-play steps once the camera and location are both granted. It also checks
 * that play navigates to the snap URL with the user's token and that NavigationHandled clears the
 * navigation. The backend is closed after each test.
 */
package snapjobs

import account.AccountRepositoryImpl
import accountjobs.signedInBackend
import accountjobs.signedInClient
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.kraken.account.KrakenAccountService
import com.russhwolf.settings.SharedPreferencesSettings
import dalvoza.DalvozaServiceImpl
import graphqlbackend.AppGraphQlClients
import kotlinx.coroutines.runBlocking
import melsano.DalvozaAccountInfoRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissions.PermissionStatus
import rewardjobs.selectedMarket
import snap.ui.SnapNavigation
import snap.ui.SnapViewModel
import snap.ui.SnapViewState
import snap.ui.SnapViewState.HowToPlayExplainer
import snap.ui.ViewEvent
import stubs.graphql.AccountArea
import stubs.graphql.DalvozaArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/**
 * J58: the snap game's how-to-play screen asks for the camera and location until both are granted, then play opens
 * the account's game page signed in as the user.
 */
@RunWith(RobolectricTestRunner::class)
class SnapViewModelTest {
    /**
     * The membership below returns this URL, and the game link's url must equal it.
     */
    private val snapUrl = "https://snap.supplier.example/play/A-12AB34CD"
    private val accounts = AccountArea().apply { userAccounts["user-1"] = listOf("A-12AB34CD") }
    private val programme = DalvozaArea().apply { memberships["A-12AB34CD"] = DalvozaArea.Membership("ENROLLED", snapUrl = snapUrl) }
    /**
     * A single backend is built per test instance and released in stop().
     */
    private val backend = signedInBackend(accounts, programme)

    @After
    fun stop() = backend.close()

    @Test
    fun permissionsFirstThenPlayOpensTheSignedInGame() {
        // The game link must carry this exact token.
        val client = signedInClient(backend, "token-of-user-1")
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", 0))
        val accountRepository = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        // selectedMarket() with no argument holds Market.GreatBritain in memory.
        val accountInfo = DalvozaAccountInfoRepositoryImpl(DalvozaServiceImpl(client), selectedMarket())
        // The account list is loaded at sign-in and the programme info by the rewards hub before this screen opens.
        runBlocking {
            // Accounts come first so the account number is known; then that account's programme
            // info is fetched.
            accountRepository.refreshAccounts()
            accountInfo.refreshAccountInfo("A-12AB34CD")
        }
        val screen = ScreenViewModelRunner(SnapViewModel(accountRepository, AppGraphQlClients.authenticationRepository(settings), accountInfo))

        // The cast cannot fail because the condition already requires Loaded.
        val asking = screen.awaitState { it is SnapViewState.Loaded } as SnapViewState.Loaded
        assertEquals(HowToPlayExplainer.PermissionsUndeterminedStep, asking.explainers.last())
        assertEquals(true, asking.permissions.shouldRequestPermissions)

        // The screen reports each permission's status under its own event names.
        screen.dispatch(ViewEvent.StatusStateReceived(PermissionStatus.Granted))
        // Camera and location are reported by separate events, and allGranted needs both.
        screen.dispatch(ViewEvent.InitialLocationPermissionStatus(PermissionStatus.Granted))
        // as? skips states that are not Loaded instead of throwing while the screen is still
        // updating.
        val granted = screen.awaitState { (it as? SnapViewState.Loaded)?.permissions?.allGranted == true } as SnapViewState.Loaded
        assertEquals(listOf(HowToPlayExplainer.HowToPlayStep1, HowToPlayExplainer.HowToPlayStep2, HowToPlayExplainer.HowToPlayStep3), granted.explainers)

        screen.dispatch(ViewEvent.PlayButtonTapped)
        // The cast throws if play leads to any navigation other than a web page.
        val game = (screen.awaitState { it.navigationState != null }.navigationState as SnapNavigation.WebState).link.destination
        assertEquals(snapUrl, game.url.toString())
        assertEquals("token-of-user-1", game.token)

        // Without this event the navigation state stays set, and the assertion below would wait
        // for a null that never comes.
        screen.dispatch(ViewEvent.NavigationHandled)
        assertNull(screen.awaitState { it.navigationState == null }.navigationState)
        screen.close()
    }
}
