package heatpumpjobs

import app.account.AccountApi
import app.analytics4.CompositeAnalyticsProvider
import app.heatpump.apollo.HeatingService
import app.heatpump.apollo.HeatpumpConfigurationClient
import app.heatpump.apollo.ApolloZoneParametersRepository
import app.kraken.gateway.KrakenAccountGateway
import app.kraken.selection.KrakenSelectionRepository
import com.apollographql.apollo.ApolloClient
import java.util.Locale
import stubs.graphql.BackendArea
import stubs.graphql.BackendStore
import stubs.graphql.DevicesArea
import stubs.graphql.GraphQlBackend
import stubs.graphql.HeatPumpArea
import testsupport.FailOnErrorLogger

/**
 * The stand-in backend with the heat-pump area (and the devices area, which serves the server-driven cards the
 * heat-pump dashboard asks for) and any [extraAreas] a job needs, a signed-in user, and the app's Apollo client pointed at it by the endpoint setting.
 */
class HeatPumpBackend(extraAreas: List<BackendArea> = emptyList()) : AutoCloseable {
    val heatPumps = HeatPumpArea()
    val devices = DevicesArea()
    val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900123")
        tokens["token-of-user-1"] = "user-1"
    }
    val backend = GraphQlBackend(store, areas = listOf(devices, heatPumps) + extraAreas)

    /** NetworkModule's authenticated client, the endpoint setting pointing at the loopback backend. */
    val client: ApolloClient by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    /** The app's market selection (AppModule.createKrakenSelectionRepository) on a device in [locale]. */
    fun krakenSelection(locale: Locale = Locale.UK): KrakenSelectionRepository = testsupport.appKrakenSelection(locale)

    /**
     * The HeatingService RepositoryModule.provideHeatingService binds: HeatpumpConfigurationClient(client, logger).
     */
    fun heatingService(): HeatingService = HeatpumpConfigurationClient(client, FailOnErrorLogger)

    /** The heat pump's configuration repository: the app's only AccountApi (the Kraken gateway) over its Apollo services. */
    fun accountApi(): AccountApi = KrakenAccountGateway(
        heatingService(),
        ApolloZoneParametersRepository(client),
        krakenSelection(),
    )

    val analytics = CompositeAnalyticsProvider(emptyList())

    /** Operation names the app sent, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    override fun close() = backend.close()
}
