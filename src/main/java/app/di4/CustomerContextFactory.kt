/*
 * Supplies the app-wide TariffRepository binding for Dagger Hilt: one provider method gathers
 * eight agreement and meter repositories, the account and kraken selection repositories and the
 * app Clock, and passes them all into a new BrisaTecRepositoryImpl.
 */
package app.di4

import account.AccountRepository
import agreement.AccountMeterRepository
import agreement.AgreementRepository
import agreement.ErcotRepository
import agreement.MeterReadingRepository
import agreement.MeterRepository
import agreement.MeterUsageRepository
import agreement.BrisaTecRepositoryImpl
import agreement.PropertyAgreementRepository
import agreement.PropertyRateRepository
import agreement.TariffRepository
import app.kraken.selection.KrakenSelectionRepository
import app.time.Clock
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.datetime.toDeprecatedClock

/**
 * Installing the module in SingletonComponent makes the binding injectable anywhere. The method
 * has no scope annotation, so Dagger calls it again for each injection.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object CustomerContextFactory {

    /**
     * Arguments go in by position, so this order must track the constructor's parameter order. The
     * Clock is converted with toDeprecatedClock before it is handed on.
     */
    @Provides
    fun createCustomerContext(
        oenzService: PropertyAgreementRepository,
        oegbService: AgreementRepository,
        oeesService: MeterRepository,
        oeusService: ErcotRepository,
        oedeService: MeterUsageRepository,
        oefrService: AccountMeterRepository,
        oeitService: MeterReadingRepository,
        oejpService: PropertyRateRepository,
        accountRepository: AccountRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        clock: Clock,
    ): TariffRepository =
        BrisaTecRepositoryImpl(
            oenzService,
            oegbService,
            oeesService,
            oeusService,
            oedeService,
            oefrService,
            oeitService,
            oejpService,
            accountRepository,
            krakenSelectionRepository,
            clock.toDeprecatedClock(),
        )
}
