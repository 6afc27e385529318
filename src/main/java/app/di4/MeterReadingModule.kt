/*
 * Wires meter reading validation. Three validators, the platform selection repository and a
 * PropertyService are combined into one ValidateMeterReadingRegisterUseCase.
 * WaterMeterReadingsRepository is bound to a no-op implementation. The opt-in covers the
 * experimental kotlin.time.Clock used by the plausibility checker.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.di4

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.time.Clock
import app.meterreading.service.PropertyService
import app.meterreading3.NoOpWaterMeterReadingsRepository
import app.meterreading3.WaterMeterReadingsRepository
import app.platform.selection.PlatformSelectionRepository
import dagger.Provides
import meterreading2.ItMeterReadingValidator
import meterreading2.ItMeterReadingValidatorImpl
import meterreading2.ReadingPlausibilityChecker
import meterreading2.ReadingPlausibilityCheckerImpl
import meterreading2.RegisterConsistencyChecker
import meterreading2.UkMeterReadingValidatorImpl
import meterreading2.ValidateMeterReadingRegisterUseCase
import meterreading2.ValidateMeterReadingRegisterUseCaseImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MeterReadingModule {
    /**
     * One plausibility checker is built on the injected Clock and shared app-wide.
     */
    @Singleton
    @Provides
    fun provideDeMeterReadingValidation(clock: Clock): ReadingPlausibilityChecker = ReadingPlausibilityCheckerImpl(clock)

    /**
     * Unscoped, so each injection of RegisterConsistencyChecker creates a fresh
     * UkMeterReadingValidatorImpl.
     */
    @Provides
    fun provideUkMeterReadingValidation(): RegisterConsistencyChecker = UkMeterReadingValidatorImpl()

    @Provides
    @JvmName("provideItMeterReadingValidation")
    internal fun provideItMeterReadingValidation(): ItMeterReadingValidator = ItMeterReadingValidatorImpl()

    /**
     * deMeterReadingValidation is passed before itMeterReadingValidation, the reverse of the
     * parameter order. Both have distinct types, so a swap would fail to compile rather than
     * misroute silently.
     */
    @Singleton
    @Provides
    @JvmName("provideMeterReadingService")
    internal fun provideMeterReadingService(
        krakenSelectionRepository: PlatformSelectionRepository,
        ukMeterReadingValidation: RegisterConsistencyChecker,
        itMeterReadingValidation: ItMeterReadingValidator,
        deMeterReadingValidation: ReadingPlausibilityChecker,
        deMeterService: PropertyService,
    ): ValidateMeterReadingRegisterUseCase =
        ValidateMeterReadingRegisterUseCaseImpl(
            krakenSelectionRepository,
            ukMeterReadingValidation,
            deMeterReadingValidation,
            itMeterReadingValidation,
            deMeterService,
        )

    /**
     * A single shared no-op instance satisfies every WaterMeterReadingsRepository dependency.
     */
    @Singleton
    @Provides
    fun provideDeMeterDataSource(): WaterMeterReadingsRepository = NoOpWaterMeterReadingsRepository()
}
