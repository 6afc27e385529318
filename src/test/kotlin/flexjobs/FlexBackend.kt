package flexjobs

import app.kraken.selection.KrakenSelectionRepository
import com.apollographql.apollo.ApolloClient
import java.util.Locale
import stubs.graphql.BackendStore
import stubs.graphql.AccountArea
import stubs.graphql.FlexArea
import stubs.graphql.GraphQlBackend

/** The stand-in backend with the flex area (smart-flex devices) and the account area, a signed-in user, and the app's Apollo client pointed at it. */
class FlexBackend : AutoCloseable {
    val flex = FlexArea()
    /** The viewer's accounts and properties (the devices hang off the selected account and property). */
    val accountArea = AccountArea()
    val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900123")
        tokens["token-of-user-1"] = "user-1"
    }
    val backend = GraphQlBackend(store, areas = listOf(flex, accountArea))

    /** NetworkModule's authenticated client, the endpoint setting pointing at the loopback backend. */
    val client: ApolloClient by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    /** The app's market selection (AppModule.createKrakenSelectionRepository) on a device in [locale]. */
    fun krakenSelection(locale: Locale = Locale.UK): KrakenSelectionRepository = testsupport.appKrakenSelection(locale)

    /** Operation names the app sent, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    override fun close() = backend.close()
}
