package authjobs

import app.login.viewmodel.AuthState
import app.login.viewmodel.LoginAction
import app.login.viewmodel.LoginViewState
import app.auth2.EmailPasswordCredentials
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import testsupport.ScreenViewModelRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AuthArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend

/**
 * J1: the user picks their market, types email and password and logs in: the market's backend checks them, the
 * session starts with the token it issued, the device's password manager keeps the credentials and offers them the
 * next time the login screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val ada = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "07700900001")
    private val northArea = AuthArea()
    private val southArea = AuthArea().apply { passwords["ada@example.com"] = "correct horse" }
    private val north = GraphQlBackend(BackendStore(), areas = listOf(northArea))
    private val south = GraphQlBackend(BackendStore().apply { users["user-1"] = ada }, areas = listOf(southArea))

    @After
    fun stop() {
        north.close()
        south.close()
    }

    @Test
    fun logsInOnTheChosenMarketAndOffersTheSavedPasswordNextTime() {
        val northMarket = TestMarket("North", "NO", prod = north.url, test = north.url)
        val southMarket = TestMarket("South", "SO", prod = south.url, test = south.url)
        val app = SignInApp(listOf(northMarket, southMarket))
        val screen = ScreenViewModelRunner(app.loginViewModel())
        val opened = screen.awaitState { it.krakenSelectorState.krakens.isNotEmpty() }
        assertEquals(northMarket, opened.krakenSelectorState.selectedKraken)
        assertEquals(null, opened.storedCredentials)
        assertEquals(LoginViewState.LoginButtonState.Disabled, opened.loginButtonState)

        screen.dispatch(LoginAction.UpdateKraken(southMarket))
        screen.awaitState { it.krakenSelectorState.selectedKraken == southMarket }
        screen.dispatch(LoginAction.TextFieldUpdated("ada@example.com", "correct horse", ""))
        screen.awaitState { it.loginButtonState == LoginViewState.LoginButtonState.Enabled }
        screen.dispatch(LoginAction.LoginEmailPassword("ada@example.com", "correct horse"))
        val loggedIn = screen.awaitState { it.navigationState == LoginViewState.NavigationTarget.Home }
        screen.close()

        assertEquals(AuthState.LoggedIn, loggedIn.loginState)
        assertEquals(listOf("Login"), south.requests.map { it.operationName })
        assertEquals(emptyList<String?>(), north.requests.map { it.operationName })
        // The session holds the token the south backend issued, and the next request is served as Ada.
        val token = app.settings.getString("token-auth", "")
        assertEquals("user-1", south.store.tokens[token])
        assertEquals("ada@example.com", runBlocking { app.users.fetchUser(); app.users.user.first()?.email })
        assertEquals(mapOf("ada@example.com" to "correct horse"), app.credentialStore.saved.toMap())

        // Password autofill: the next login screen is offered what the password manager saved.
        val again = ScreenViewModelRunner(app.loginViewModel())
        val offered = again.awaitState { it.storedCredentials != null }
        again.close()
        assertEquals(EmailPasswordCredentials("ada@example.com", "correct horse"), offered.storedCredentials)
        assertEquals(southMarket, offered.krakenSelectorState.selectedKraken)
    }
}
