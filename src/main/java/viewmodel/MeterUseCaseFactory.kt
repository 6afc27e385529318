/*
 * Registers, in Hilt's singleton component, the factory that builds the FendaZa view model, adding
 * it to a map of view-model factories keyed by class.
 */
package viewmodel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.meterreading3.MeterIdResolver
import app.meterreading3.MeterReadingRepository
import app.meterreading3.WaterMeterReadingsRepository
import app.mvi.ComposeViewModelFactory
import app.property5.PropertyMetersRepository
import valrivel.FendaZaViewModel

/**
 * Because this is an object, Dagger calls its provider method without creating an instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object MeterUseCaseFactory {
    @Provides
    @IntoMap
    @ClassKey(FendaZaViewModel.FendaZaViewModelFactory::class)
    fun create(
        accountRepository: AccountRepository,
        meterRepository: PropertyMetersRepository,
        marketIdentifierUseCase: MeterIdResolver,
        energyMeterReadingsRepository: MeterReadingRepository,
        waterMeterReadingsRepository: WaterMeterReadingsRepository,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> = FendaZaViewModel.FendaZaViewModelFactoryImpl(
        accountRepository = accountRepository,
        meterRepository = meterRepository,
        marketIdentifierUseCase = marketIdentifierUseCase,
        energyMeterReadingsRepository = energyMeterReadingsRepository,
        waterMeterReadingsRepository = waterMeterReadingsRepository,
        analyticsProvider = analyticsProvider,
        logger = logger,
    )
}
