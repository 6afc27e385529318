package devicestabjobs

import com.apollographql.apollo.ApolloClient
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.DevicesTabArea
import stubs.graphql.FlexArea
import stubs.graphql.GraphQlBackend

/**
 * The stand-in backend for the Devices tab: the viewer's accounts and properties, their smart-flex devices and which
 * device kinds each account may enrol; a signed-in user, and the app's Apollo client pointed at it.
 */
class DevicesTabBackend : AutoCloseable {
    val accountArea = AccountArea()
    val flex = FlexArea()
    val devicesTab = DevicesTabArea()
    val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900123")
        tokens["token-of-user-1"] = "user-1"
    }
    val backend = GraphQlBackend(store, areas = listOf(accountArea, flex, devicesTab))

    /** NetworkModule's authenticated client, the endpoint setting pointing at the loopback backend. */
    val client: ApolloClient by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    /** Operation names the app sent, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    override fun close() = backend.close()
}
