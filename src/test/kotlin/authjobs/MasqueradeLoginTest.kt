package authjobs

import app.endpoint.ServerUrlInstrumentationOverrides
import app.login.deeplink.MasqueradeDeeplinkHandler
import app.login.viewmodel.AuthState
import app.login.viewmodel.LoginViewState
import authmodel.TokenLifetime
import com.eygraber.uri.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AuthArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import testsupport.ScreenViewModelRunner
import userdetails.UserDetailsRequest
import kotlin.io.encoding.Base64

/**
 * J4: a staff member opens the masquerade deep link: whoever was signed in is signed out, the app picks the market
 * and test/live endpoint the token was issued for, and the session runs as the customer, with changes refused.
 */
@RunWith(RobolectricTestRunner::class)
class MasqueradeLoginTest {
    private val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "07700900001")
        users["user-2"] = BackendStore.User(id = "user-2", givenName = "Grace", familyName = "Hopper", email = "grace@example.com", mobile = "07700900002")
    }
    private val backend = GraphQlBackend(store, areas = listOf(AuthArea().apply { passwords["ada@example.com"] = "correct horse" }))

    @After
    fun stop() = backend.close()

    @Test
    fun masqueradeLinkSignsInAsTheCustomerOnTheTokensMarket() {
        val north = TestMarket("North", "NO", prod = "https://api.north.example/", test = "https://api.north-test.example/")
        val south = TestMarket("South", "SO", prod = "https://api.south.example/", test = "https://api.south-test.example/")
        // An internal build, run against the stand-in through the endpoint's instrumentation override.
        val app = SignInApp(listOf(north, south), overrides = ServerUrlInstrumentationOverrides(backend.url), isInternalBuild = true)
        runBlocking { app.authentication.loginEmailPassword("ada@example.com", "correct horse", TokenLifetime.ShortLived) }

        // The staff tool issued a token for Grace on South's test environment.
        val payload = Base64.UrlSafe.encode("""{"iss":"https://auth.south-test.example/","sub":"user-2"}""".encodeToByteArray()).trimEnd('=')
        val masqueradeToken = "eyJhbGciOiJIUzI1NiJ9.$payload.c2lnbmF0dXJl"
        store.tokens[masqueradeToken] = "user-2"

        val link = runBlocking {
            MasqueradeDeeplinkHandler(app.authentication).resolve(Uri.parse("app://mobile.example/app/masquerade/$masqueradeToken"))
        }
        // The open session was ended before the masquerade one starts.
        assertEquals(null, app.settings.getStringOrNull("token-auth"))
        // The login destination hands the link's last segment to the login view model.
        val screen = ScreenViewModelRunner(app.loginViewModel(deeplinkMasqueradeToken = link!!.lastPathSegment))
        val state = screen.awaitState { it.navigationState == LoginViewState.NavigationTarget.Home }
        screen.close()

        assertEquals(AuthState.LoggedIn, state.loginState)
        assertEquals(south, app.krakenSelection.getSelectedKraken())
        assertEquals(true, app.testEndpoint.useTest)
        assertEquals(masqueradeToken, app.settings.getStringOrNull("token-auth"))
        assertEquals(true, app.loginSettings.isMasquerading)
        assertTrue(app.monitoring.errors.isEmpty())
        // Requests now run as Grace; a change is refused before it leaves the app.
        val grace = runBlocking { app.users.fetchUser(); app.users.user.first()!! }
        assertEquals("grace@example.com", grace.email)
        val change = runCatching {
            runBlocking { app.users.updateUserDetails(UserDetailsRequest("user-2", "07700900003", grace.email!!, null, "Grace", "Hopper")) }
        }
        assertTrue(change.exceptionOrNull().toString(), change.exceptionOrNull() is app.error.ApiError.MutationBlockedByMasquerading)
        assertEquals(listOf("Login", "GetUser"), backend.requests.map { it.operationName })
        assertEquals("07700900002", store.users.getValue("user-2").mobile)
    }
}
