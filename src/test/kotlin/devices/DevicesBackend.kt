package devices

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.endpoint.ServerUrlInstrumentationOverrides
import app.kraken.selection.KrakenSelectionRepository
import com.apollographql.apollo.ApolloClient
import com.russhwolf.settings.SharedPreferencesSettings
import graphqlbackend.AppGraphQlClients
import java.util.Locale
import login.LoginSettingsImpl
import stubs.graphql.BackendStore
import stubs.graphql.DevicesArea
import stubs.graphql.GraphQlBackend

/** The stand-in backend with the devices area, a signed-in user, and the app's Apollo client pointed at it. */
class DevicesBackend : AutoCloseable {
    val devices = DevicesArea()
    val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900123")
        tokens["token-of-user-1"] = "user-1"
    }
    val backend = GraphQlBackend(store, areas = listOf(devices))

    /** NetworkModule's authenticated client, the endpoint setting pointing at the loopback backend. */
    val client: ApolloClient by lazy {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val overrides = ServerUrlInstrumentationOverrides(backend.url)
        val authSettings = SharedPreferencesSettings(context.getSharedPreferences("auth", 0))
        authSettings.putString("token-auth", "token-of-user-1")
        val logger = AppGraphQlClients.logger
        AppGraphQlClients.authenticatedClient(
            AppGraphQlClients.krakenClient(AppGraphQlClients.endpoint(overrides)),
            AppGraphQlClients.authenticationRepository(authSettings), overrides, LoginSettingsImpl(authSettings, logger), logger,
        )
    }

    /** The app's market selection (AppModule.createKrakenSelectionRepository) on a device in [locale]. */
    fun krakenSelection(locale: Locale = Locale.UK): KrakenSelectionRepository = testsupport.appKrakenSelection(locale)

    /** Operation names the app sent, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    override fun close() = backend.close()
}
