/*
 * Checks that the authenticated client sends the stored token as the authorization header. It also
 * checks that with no stored token the client sends nothing, fails the call and marks the session
 * expired. The backend holds bank transfer details and a payment reference for ledger L-1 of
 * account A-12AB34CD, which answer the ledger summary query. The service is built over a client
 * chain that the URL overrides point at that backend.
 */
package app.auth.interceptor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.endpoint.ServerUrlInstrumentationOverrides
import authmodel.AuthState
import com.russhwolf.settings.SharedPreferencesSettings
import directdebit.ApolloOedeTalleTecService
import graphqlbackend.AppGraphQlClients
import kotlinx.coroutines.runBlocking
import ledger.model.LedgerNumber
import login.LoginSettingsImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend

/**
 * J2: the signed-in user's stored token goes with every authenticated request, and without one the app sends
 * nothing and ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationInterceptorTest {
    private val backend = GraphQlBackend(BackendStore().apply {
        bankTransferDetails = BackendStore.BankTransferDetails("Energy Supplier GmbH", "DE89370400440532013000", "COBADEFFXXX", "Commerzbank")
        paymentReferences["A-12AB34CD" to "L-1"] = "A-12AB34CD-L-1"
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+49301234567")
        tokens["token-of-user-1"] = "user-1"
    })
    private val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", 0))
    private val overrides = ServerUrlInstrumentationOverrides(backend.url)
    /**
     * Lazy, so the repository is first built on the test's first use, after the token has been
     * written to settings.
     */
    private val authentication by lazy { AppGraphQlClients.authenticationRepository(settings) }
    private val service by lazy {
        ApolloOedeTalleTecService(
            AppGraphQlClients.authenticatedClient(
                AppGraphQlClients.krakenClient(AppGraphQlClients.endpoint(overrides)),
                authentication, overrides, LoginSettingsImpl(settings, AppGraphQlClients.logger), AppGraphQlClients.logger,
            ),
        )
    }

    @After
    fun stop() = backend.close()

    @Test
    fun storedTokenIsSentAndAccepted() = runBlocking {
        // The token is read from the "token-auth" key of these same settings.
        settings.putString("token-auth", "token-of-user-1")
        val details = service.fetchLedgerSummary("A-12AB34CD", LedgerNumber("L-1"))
        assertEquals("A-12AB34CD-L-1", details?.paymentReference)
        // Exactly one request, and its authorization header is the bare token with no scheme
        // prefix.
        assertEquals(listOf("token-of-user-1"), backend.requests.map { it.headers["authorization"] })
    }

    @Test
    fun withoutTokenNothingIsSentAndTheSessionEnds() = runBlocking {
        // Signed in, then the stored token is gone.
        settings.putString("token-auth", "token-of-user-1")
        assertEquals(AuthState.Authenticated, authentication.authenticationState.value)
        // The key disappears after the authenticated state was observed, so the next call meets a
        // signed-in session with no token.
        settings.remove("token-auth")
        // runCatching holds the expected failure, so the assertions below can inspect it.
        val result = runCatching { service.fetchLedgerSummary("A-12AB34CD", LedgerNumber("L-1")) }
        assertTrue(result.isFailure)
        // Nothing reached the backend, so the call was stopped before any request was sent.
        assertTrue(backend.requests.isEmpty())
        // The state moves from authenticated to the refresh-token-expired reason.
        assertEquals(AuthState.UnauthenticationReason.Reason.RefreshTokenExpired, authentication.authenticationState.value)
    }
}
