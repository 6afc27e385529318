/*
 * Hilt module in the singleton component that binds three meter-reading interfaces to concrete
 * implementations. The implementations are built from repositories, a clock, screen configuration
 * and a feature flag manager that other modules supply. None of the provider methods carries a
 * scope annotation, so Dagger builds a new instance for each injection.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package meterreading2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import account.AccountRepository
import accountpicker.usecase.AssociatedMeterUseCase
import app.kraken.selection.KrakenSelectionRepository
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import featureflag.FeatureFlagManager2
import repository.LedgerRepository
import navigation3.ScreenProvider
import kotlin.time.Clock

@Module
@InstallIn(SingletonComponent::class)
object MeterReadingFactory {
    @Provides
    fun createReadingSource(
        configuration: ScreenProvider,
        accountRepository: AccountRepository,
        meterRepository: PropertyMetersRepository,
        propertyRepository: PropertyRepository,
        clock: Clock,
    ): MeterReadingScreenDetailsUseCase {
        // Hands the screen details use case the clock along with the account, meter and property
        // repositories.
        return GetMeterReadingScreenDetailsUseCaseImpl(
            configuration,
            accountRepository,
            meterRepository,
            propertyRepository,
            clock
        )
    }

    @Provides
    fun createSubmissionMapper(
        krakenSelectionRepository: KrakenSelectionRepository,
        accountRepository: AccountRepository,
    ): MeterReadingSubmissionService {
        // The mapper needs the Kraken selection to pick a payload format by country, and the
        // account repository for account-numbered payloads.
        return MeterReadingSubmissionMapperImpl(krakenSelectionRepository, accountRepository)
    }

    @Provides
    fun createRegisterValidator(
        meterRepository: PropertyMetersRepository,
        ledgerRepository: LedgerRepository,
        associatedMeterUseCase: AssociatedMeterUseCase,
        featureFlagManager: FeatureFlagManager2,
        configuration: ScreenProvider,
    ): SubmitMeterReadingExperienceUseCase {
        // Binds SubmitMeterReadingExperienceUseCase to its implementation, combining meter and
        // ledger data, associated meters, feature flags and screen configuration.
        return SubmitMeterReadingExperienceUseCaseImpl(
            meterRepository,
            ledgerRepository,
            associatedMeterUseCase,
            featureFlagManager,
            configuration
        )
    }
}
