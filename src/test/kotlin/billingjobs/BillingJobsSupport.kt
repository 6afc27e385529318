package billingjobs

import account.AccountRepositoryImpl
import accountjobs.signedInClient
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dalvetia.LordeRioInfo
import app.kraken.account.AccountService
import app.kraken.selection.KrakenSelectionRepository
import app.remoteconfig.RemoteConfigStrings
import com.apollographql.apollo.ApolloClient
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import ledger.service.ApolloKrakenLedgerService
import ledger.service.KrakenLedgerCodeMapper
import directdebit.ApolloKrakenTalleTecService
import directdebit.ApolloOedeTalleTecService
import directdebit.ApolloTalleTecUpdateService
import payment.DefaultTalleTecRepository
import repository.LedgerRepositoryImpl
import stubs.graphql.BackendArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import accountjobs.adaLovelace
import testsupport.FailOnErrorLogger

/** Shared set-up of the billing jobs' tests: the signed-in user's market, accounts and ledgers as the app keeps them. */
internal fun settings(name: String) =
    SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, 0))

/** The market the user chose at login (app.kraken.selection's repository keeps it in memory here). */
internal class SelectedMarket(market: LordeRioInfo) : KrakenSelectionRepository {
    private val selected = MutableStateFlow(market)
    override fun getSelectedKraken() = selected.value
    override fun setSelectedKraken(kraken: LordeRioInfo) { selected.value = kraken }
    override fun observeSelectedKraken() = selected
}

/**
 * The app's account repository over the user's [accountNumbers]; the account list comes from AccountService, whose
 * GraphQL implementation is out of the build.
 */
internal fun accounts(vararg accountNumbers: String) = AccountRepositoryImpl(
    object : AccountService {
        override suspend fun fetchAccounts() = Unit
        override fun observeAccounts() = flowOf(accountNumbers.map(::Account))
    },
    {}, settings("accounts"),
)

/** The app's ledger repository over the backend, as app/di4 joins it. */
internal fun ledgers(client: ApolloClient, market: KrakenSelectionRepository) =
    LedgerRepositoryImpl(ApolloKrakenLedgerService(client, KrakenLedgerCodeMapper(market)), market, settings("ledgers"), Dispatchers.IO)

/** The backend stand-in serving [areas], with [user] signed in (token "token-of-user-1") and owning [accountNumber] (none when null). */
internal fun signedInBackend(vararg areas: BackendArea, accountNumber: String? = "A-12AB34CD", user: BackendStore.User = adaLovelace) =
    accountjobs.signedInBackend(*areas, accounts = listOfNotNull(accountNumber), user = user)

/** The app's GraphQL client, signed in as the [signedInBackend] user. */
internal fun signedIn(backend: GraphQlBackend) = signedInClient(backend, "token-of-user-1")

/** The ledger repository with [accountNumber]'s ledgers loaded, as the home screen leaves it (OctopusRefreshHomeDataUseCase). */
internal fun loadedLedgers(client: ApolloClient, market: KrakenSelectionRepository, accountNumber: String = "A-12AB34CD") =
    ledgers(client, market).also { runBlocking { it.refreshAccount(accountNumber) } }

/** The app's direct-debit repository over the backend; remote config (Firebase) is an outside service: it holds no strings here. */
internal fun talleTecRepository(client: ApolloClient): DefaultTalleTecRepository {
    val remoteConfig = object : RemoteConfigStrings { override fun getString(key: String, default: String) = default }
    return DefaultTalleTecRepository(
        ApolloKrakenTalleTecService(client), ApolloTalleTecUpdateService(client), ApolloOedeTalleTecService(client),
        kotlinx.datetime.Clock.System, remoteConfig, Json, FailOnErrorLogger,
    )
}
