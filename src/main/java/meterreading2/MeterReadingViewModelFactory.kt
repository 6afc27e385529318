/*
 * Hilt module in the activity component that adds entries to class-keyed multibinding maps. The
 * submit-reading entry is keyed by its Factory class and supplies a view-model factory built from
 * account and reading repositories, the torch controller, validation and screen details use cases,
 * the submission mapper, analytics and logging. The meter selection entry is keyed by the
 * view-model class and supplies the view model itself. The two return types differ, so Dagger puts
 * the entries into separate maps, one of ComposeViewModelFactory values and one of
 * ComposeViewModel values.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package meterreading2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.meterreading.viewmodel.MeterSelectionViewModel
import app.meterreading.viewmodel.SubmitMeterReadingViewModel
import app.meterreading3.MeterReadingRepository
import app.meterreading3.WaterMeterReadingsRepository
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.settings3.Feed
import navigation3.ScreenProvider
import evrelio.EvreLioViewModel
import torch.TorchController
import kotlin.time.Clock

/**
 * Creates the meter-reading screen's view-model objects. Each call builds a fresh object, so state
 * is not shared between callers.
 */
// In the activity's graph, where the property picker's factory is (ScreenModule).
@Module
@InstallIn(ActivityComponent::class)
object MeterReadingViewModelFactory {
    /**
     * The value is a ComposeViewModelFactory, not a view model, so whoever reads this map entry
     * must still ask the factory to create the SubmitMeterReadingViewModel.
     */
    @Provides
    @IntoMap
    @ClassKey(SubmitMeterReadingViewModel.Factory::class)
    fun createMeterReadingViewModel(
        accountRepository: AccountRepository,
        energyMeterReadingsRepository: MeterReadingRepository,
        waterMeterReadingsRepository: WaterMeterReadingsRepository,
        torchProvider: TorchController,
        configuration: ScreenProvider,
        validateMeterReadingRegisters: ValidateMeterReadingRegisterUseCase,
        getMeterReadingScreenDetails: MeterReadingScreenDetailsUseCase,
        meterReadingSubmissionMapper: MeterReadingSubmissionService,
        appReviewTriggerRepository: Feed,
        krakenSelectionRepository: KrakenSelectionRepository,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> {
        // Named arguments bind by parameter name, so reordering FactoryImpl's constructor won't
        // silently mix up these dependencies.
        return SubmitMeterReadingViewModel.FactoryImpl(
            accountRepository = accountRepository,
            energyMeterReadingsRepository = energyMeterReadingsRepository,
            waterMeterReadingsRepository = waterMeterReadingsRepository,
            torchProvider = torchProvider,
            configuration = configuration,
            validateMeterReadingRegisters = validateMeterReadingRegisters,
            getMeterReadingScreenDetails = getMeterReadingScreenDetails,
            meterReadingSubmissionMapper = meterReadingSubmissionMapper,
            appReviewTriggerRepository = appReviewTriggerRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            analyticsProvider = analyticsProvider,
            logger = logger
        )
    }

    /**
     * Keyed by the view-model class itself, so lookups for MeterSelectionViewModel get this
     * instance directly rather than a factory.
     */
    @Provides
    @IntoMap
    @ClassKey(MeterSelectionViewModel::class)
    fun createEvreLio(
        propertyRepository: PropertyRepository,
        meterRepository: PropertyMetersRepository,
        energyReadingRepository: MeterReadingRepository,
        waterReadingRepository: WaterMeterReadingsRepository,
        evreLioViewModelFactory: EvreLioViewModel.Factory,
        configuration: ScreenProvider,
        clock: Clock,
        accountRepository: AccountRepository,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModel<*, *> {
        // Positional arguments: this order must match MeterSelectionViewModel's constructor, for
        // example the energy reading repository before the water one.
        return MeterSelectionViewModel(
            propertyRepository,
            meterRepository,
            energyReadingRepository,
            waterReadingRepository,
            evreLioViewModelFactory,
            configuration,
            clock,
            accountRepository,
            analyticsProvider,
            logger,
        )
    }
}
