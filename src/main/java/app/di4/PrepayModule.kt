/*
 * Binds PrepayRepository to a single OctopusPrepayRepository for the singleton component, built
 * from AccountService, MeterRepository and AppLogger.
 */
package app.di4

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.logging.AppLogger
import app.meters.AccountService
import app.meters.MeterRepository
import app.meters.OctopusPrepayRepository
import app.meters.PrepayRepository

@Module
@InstallIn(SingletonComponent::class)
object PrepayModule {
    @Provides
    @Singleton
    fun providePrepayMeterService(
        prepayService: AccountService,
        meterService: MeterRepository,
        logger: AppLogger,
    ): PrepayRepository = OctopusPrepayRepository(
        prepayService = prepayService,
        meterService = meterService,
        logger = logger,
    )
}
