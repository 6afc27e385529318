package inhomedevicejobs

import account.AccountRepositoryImpl
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.kraken.account.KrakenAccountService
import app.kraken.selection.KrakenSelectionRepository
import app.kraken.selection.KrakenSelectionRepositoryImpl
import app.kraken.selection.LocaleKrakenMapperImpl
import app.market.Market
import java.util.Locale
import kraken.settings.ObservableKrakenSettings
import krakens.AvailableKrakens
import app.property4.PropertyRepositoryImpl
import com.apollographql.apollo.ApolloClient
import com.russhwolf.settings.SharedPreferencesSettings
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import stubs.graphql.InHomeArea
import stubs.graphql.Seed
import testsupport.FailOnErrorLogger

/**
 * The stand-in backend with the in-home device area (unless another serves the devices) and the account area, user-1 signed in with account
 * [accountNumber] and its one property P-1, and the app's Apollo client and account/property repositories on it.
 */
class InHomeBackend(
    val accountNumber: String = "A-12AB34CD",
    /** Further areas served beside these two, made with the in-home area. */
    extraAreas: (InHomeArea) -> List<BackendArea> = { emptyList() },
    /** Whether the in-home area serves the properties' devices; else one of [extraAreas] does (the start's MeterReadingArea). */
    inHomeServed: Boolean = true,
) : AutoCloseable {
    val inHome = InHomeArea()
    val accountArea = AccountArea().apply {
        userAccounts["user-1"] = listOf(accountNumber)
        properties[accountNumber] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
    }
    val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900123")
        tokens["token-of-user-1"] = "user-1"
        accounts[accountNumber] = BackendStore.Account(accountNumber)
    }
    val backend = GraphQlBackend(store, areas = Seed.merged(listOfNotNull(inHome.takeIf { inHomeServed }, accountArea) + extraAreas(inHome)))

    /** NetworkModule's authenticated client, the endpoint setting pointing at the loopback backend. */
    val client: ApolloClient by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    /** The app's market selection (AppModule.createKrakenSelectionRepository) on a device in the UK: Great Britain. */
    val krakens: KrakenSelectionRepository by lazy {
        val available = object : AvailableKrakens {
            override fun invoke() = Market.all
            override fun defaultKraken() = Market.GreatBritain
        }
        val krakenSettings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("krakens", 0))
        KrakenSelectionRepositoryImpl(ObservableKrakenSettings(available, krakenSettings), LocaleKrakenMapperImpl(Locale.UK, available), available)
    }

    private val settings by lazy {
        SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("inhome", 0))
    }

    val accounts by lazy { AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings) }
    val properties by lazy { PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens) }

    /** Operation names the app sent, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    override fun close() = backend.close()
}
