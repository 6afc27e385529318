/*
 * Hilt module that provides the GraphQL-backed charge point and charger credentials services. Each
 * service wraps the ApiClient chosen by the @AuthenticatedGraphQl qualifier. The charge point
 * services are singletons, while the credentials service is rebuilt on every request.
 */
package app.wiring

import app.di6.AuthenticatedGraphQl
import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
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
@Module
@InstallIn(SingletonComponent::class)
object ChargingModule {
    /**
     * This is a singleton, so one ApolloChargePointsService is shared app-wide. RepositoryModule
     * consumes it through the ChargePointsService interface.
     */
    @Provides
    @Singleton
    fun provideFentaNiaService(@AuthenticatedGraphQl client: ApiClient): ChargePointsService {
        return ApolloChargePointsService(client)
    }

    /**
     * The OeBackendChargePointsService binding is also a singleton. It is injected alongside the
     * one above into SelectingChargePointsRepository.
     */
    @Provides
    @Singleton
    fun provideChargePointsService(@AuthenticatedGraphQl client: ApiClient): OeBackendChargePointsService {
        return ApolloBackendChargePointsService(client)
    }

    @Provides
    fun provideCredentialsService(@AuthenticatedGraphQl client: ApiClient): ChargerCredentialsService {
        return ApolloOEBackendOEChargerCredentialsService(client)
    }
}
