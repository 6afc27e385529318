package unnamed

import app.auth.interceptor.AuthenticationInterceptor
import app.auth.interceptor.MasqueradingInterceptor
import app.di6.NetworkModule
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.repository.DevicesRepositoryImpl
import com.apollographql.apollo.ApolloClient

/**
 * Makes the widget's GraphQL client the way the app's NetworkModule does (the authenticated client: token and
 * masquerading interceptors on the unauthenticated Kraken client), and the heat pump services over it.
 */
class WidgetClientFactory internal constructor(
    private val unauthenticatedClient: ApolloClient,
    private val authenticationInterceptor: AuthenticationInterceptor,
    private val masqueradingInterceptor: MasqueradingInterceptor,
) {
    private val client by lazy {
        NetworkModule.provideAuthenticatedClient(unauthenticatedClient, authenticationInterceptor, masqueradingInterceptor)
    }

    fun authenticatedClient(): ApolloClient = client

    /** The heat pump service of [accountNumber]: its devices and their live telemetry. */
    fun heatPumpService(accountNumber: String): WidgetHeatPumpService =
        WidgetHeatPumpService(accountNumber, DevicesRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client)), client)
}
