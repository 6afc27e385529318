/*
 * Builds the repository layer on top of the services from ChargingModule. The credentials service
 * goes into RegionCheckedCredentialsGateway, and both charge point services go into
 * SelectingChargePointsRepository, each also receiving KrakenSelectionRepository.
 */
package app.wiring

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.credentials.ChargerCredentialsGateway
import app.credentials.ChargerCredentialsService
import app.credentials.RegionCheckedCredentialsGateway
import app.kraken.charging.ChargePointsRepository
import app.kraken.charging.ChargePointsService
import app.kraken.charging.OeBackendChargePointsService
import app.kraken.charging.SelectingChargePointsRepository
import app.kraken.selection.KrakenSelectionRepository

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * The cast fixes the inferred return type of this expression-bodied function, and that type is
     * what Hilt binds. Without the cast, only the concrete class would be bound, and
     * ChargerCredentialsGateway would stay unsatisfied.
     */
    @Provides
    fun provideCredentialsRepository(service: ChargerCredentialsService, krakenSelectionRepository: KrakenSelectionRepository) =
        RegionCheckedCredentialsGateway(service, krakenSelectionRepository)
            as ChargerCredentialsGateway

    /**
     * The constructor takes the selection repository first, then the two services, which differs
     * from the parameter order here. The cast to ChargePointsRepository sets the bound type.
     */
    @Provides
    @Singleton
    fun provideChargingRepository(
        krakenFentaNiaService: ChargePointsService,
        oeBackendChargePointsService: OeBackendChargePointsService,
        krakenSelectionRepository: KrakenSelectionRepository,
    ) = SelectingChargePointsRepository(
        krakenSelectionRepository,
        krakenFentaNiaService,
        oeBackendChargePointsService,
    ) as ChargePointsRepository
}
