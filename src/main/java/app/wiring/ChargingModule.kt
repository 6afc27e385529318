package app.wiring

import app.credentials.ApolloOEBackendOEChargerCredentialsService
import app.credentials.ChargerCredentialsService
import app.kraken.charging.ApolloChargePointsService
import app.kraken.charging.ChargePointsService
import app.kraken.charging.ApolloBackendChargePointsService
import app.kraken.charging.OeBackendChargePointsService
import network.ApiClient

/**
 * Provides the services for charge points and charger credentials.
 */
object ChargingModule {
    /**
     * Apollo-backed service, exposed through the generic ChargePointsService type.
     */
    fun provideFentaNiaService(client: ApiClient): ChargePointsService {
        return ApolloChargePointsService(client)
    }

    /**
     * The distinct OeBackendChargePointsService return type lets injection tell this service apart
     * from the one above.
     */
    fun provideChargePointsService(client: ApiClient): OeBackendChargePointsService {
        return ApolloBackendChargePointsService(client)
    }

    fun provideCredentialsService(client: ApiClient): ChargerCredentialsService {
        return ApolloOEBackendOEChargerCredentialsService(client)
    }
}
