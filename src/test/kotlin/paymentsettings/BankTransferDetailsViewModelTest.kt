package paymentsettings

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.cash.molecule.RecompositionMode
import app.cash.molecule.launchMolecule
import app.endpoint.ServerUrlInstrumentationOverrides
import app.kraken.account.AccountService
import login.LoginSettingsImpl
import app.mvi.PlatformLifecycle
import app.mvi.viewStateWithLifeCycle
import com.russhwolf.settings.SharedPreferencesSettings
import directdebit.ApolloOedeTalleTecService
import graphqlbackend.AppGraphQlClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ledger.model.LedgerNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentmethods.DeDirectDebitRepository
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend

/** J49: the bank-transfer details the screen shows are the supplier's account and the customer's reference, read from the backend. */
@RunWith(RobolectricTestRunner::class)
class BankTransferDetailsViewModelTest {
    private val backend = GraphQlBackend(BackendStore().apply {
        bankTransferDetails = BackendStore.BankTransferDetails(
            accountHolder = "Energy Supplier GmbH", iban = "DE89370400440532013000", bic = "COBADEFFXXX", bankName = "Commerzbank",
        )
        paymentReferences["A-12AB34CD" to "L-1"] = "A-12AB34CD-L-1"
        paymentReferences["A-99AA99AA" to "L-1"] = "A-99AA99AA-L-1"
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+49301234567")
        tokens["token-of-user-1"] = "user-1"
    })

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheBackendsTransferDetailsForTheAccountAndLedger() = runBlocking {
        // The account list comes from AccountService, whose GraphQL implementation is out of the build.
        val accountService = object : AccountService {
            override suspend fun fetchAccounts() = Unit
            override fun observeAccounts() = flowOf(listOf(Account("A-12AB34CD")))
        }
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("accounts", 0))
        // The app's endpoint setting: the instrumentation override's server URL is the loopback backend.
        val overrides = ServerUrlInstrumentationOverrides(backend.url)
        // The signed-in user's token as the app keeps it; the token interceptor sends it with each request (J2).
        val authSettings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", 0))
        authSettings.putString("token-auth", "token-of-user-1")
        val logger = AppGraphQlClients.logger
        val authentication = AppGraphQlClients.authenticationRepository(authSettings)
        val client = AppGraphQlClients.authenticatedClient(
            AppGraphQlClients.krakenClient(AppGraphQlClients.endpoint(overrides)),
            authentication, overrides, LoginSettingsImpl(authSettings, logger), logger,
        )
        val viewModel = BankTransferDetailsViewModel(
            AccountRepositoryImpl(accountService, {}, settings),
            LedgerNumber("L-1"),
            DeDirectDebitRepository(ApolloOedeTalleTecService(client)),
            CompositeAnalyticsProvider(emptyList()),
        )
        val lifecycle = object : PlatformLifecycle {
            override val currentState = MutableStateFlow(PlatformLifecycle.State.Started)
        }
        val events = MutableSharedFlow<BankTransferDetailsViewModel.ViewEvent>()
        val composition = Job()
        val states = CoroutineScope(coroutineContext + composition)
            .launchMolecule(RecompositionMode.Immediate) { viewModel.viewStateWithLifeCycle(lifecycle, events) }
        val looper = launch { while (isActive) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        withTimeout(30_000) {
            val shown = states.first { it.details is BankTransferDetailsViewModel.ViewState.BankTransferDetails.Loaded }
                .details as BankTransferDetailsViewModel.ViewState.BankTransferDetails.Loaded
            assertEquals("Energy Supplier GmbH", shown.recipient)
            assertEquals("DE89370400440532013000", shown.iban)
            assertEquals("COBADEFFXXX", shown.bic)
            assertEquals("Commerzbank", shown.bankName)
            assertEquals("A-12AB34CD-L-1", shown.reference)
        }
        assertEquals("GetBankTransferDetails", backend.requests.last().operationName)
        assertEquals("token-of-user-1", backend.requests.last().headers["authorization"])
        composition.cancel()
        looper.cancelAndJoin()
    }
}
