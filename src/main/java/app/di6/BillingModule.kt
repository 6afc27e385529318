/*
 * Provides the account, balance, meter and context-switch use cases as singletons.
 * AccountRepository is the root: it is built from the account service, the monitoring logger and
 * Settings, and is then fed into ContextSwitchUseCase together with the ledger and property
 * repositories and the screen provider. The remaining use cases combine the property, meter and
 * ledger repositories with the screen provider or the logger. A nested module separately binds
 * SessionState to Settings.
 */
package app.di6

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import account.AccountRepository
import account.AccountRepositoryImpl
import account.contextswitch.AccountHasSmartMeterUseCase
import account.contextswitch.AccountHasSmartMeterUseCaseImpl
import account.contextswitch.ContextSwitchUseCase
import account.contextswitch.ContextSwitchUseCaseImpl
import account.contextswitch.FetchAccountMetersUseCase
import account.contextswitch.FetchAccountMetersUseCaseImpl
import app.kraken.account.AccountService
import app.logging.AppLogger
import app.logging2.MonitoringLogger
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.money2.usecase.CurrentBalanceUseCase
import app.money2.usecase.CurrentBalanceUseCaseImpl
import repository.LedgerRepository
import navigation3.ScreenProvider
import session.SessionState
import session.SessionStateImpl
import storage.Settings

@Module
@InstallIn(SingletonComponent::class)
object BillingModule {

    /**
     * Passes only the monitoring logger's setAccountNumber, as a function reference, so the
     * repository can hand the current account number to monitoring without holding the whole
     * logger.
     */
    @Provides
    @Singleton
    internal fun createAccountRepository(
        krakenAccountService: AccountService,
        crashReporter: MonitoringLogger,
        settings: Settings,
    ): AccountRepository = AccountRepositoryImpl(
        krakenAccountService = krakenAccountService,
        setLoggingAccountNumber = crashReporter::setAccountNumber,
        settings = settings,
    )

    @Provides
    @Singleton
    internal fun createBillingRepository(
        configuration: ScreenProvider,
        propertyRepository: PropertyRepository,
        meterRepository: PropertyMetersRepository,
    ): AccountHasSmartMeterUseCase = AccountHasSmartMeterUseCaseImpl(
        configuration = configuration,
        propertyRepository = propertyRepository,
        meterRepository = meterRepository,
    )

    /**
     * Unlike the smart-meter check, fetching meters takes a logger instead of the screen provider.
     */
    @Provides
    @Singleton
    internal fun createMeterService(
        propertyRepository: PropertyRepository,
        meterRepository: PropertyMetersRepository,
        logger: AppLogger,
    ): FetchAccountMetersUseCase = FetchAccountMetersUseCaseImpl(
        propertyRepository = propertyRepository,
        meterRepository = meterRepository,
        logger = logger,
    )

    @Provides
    @Singleton
    internal fun createLedgerRepository(
        ledgerRepository: LedgerRepository,
        configuration: ScreenProvider,
    ): CurrentBalanceUseCase = CurrentBalanceUseCaseImpl(
        ledgerRepository = ledgerRepository,
        configuration = configuration,
    )

    /**
     * Receives the AccountRepository singleton from createAccountRepository, so context switching
     * and account lookups work on one shared repository.
     */
    @Provides
    @Singleton
    internal fun createBillingCoordinator(
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        propertyRepository: PropertyRepository,
        configuration: ScreenProvider,
    ): ContextSwitchUseCase = ContextSwitchUseCaseImpl(
        accountRepository = accountRepository,
        ledgerRepository = ledgerRepository,
        propertyRepository = propertyRepository,
        configuration = configuration,
    )

    @Module
    @InstallIn(SingletonComponent::class)
    internal object UserSettingsModule {

        @Provides
        @Singleton
        internal fun createUserSettings(
            settings: Settings,
        ): SessionState = SessionStateImpl(settings)
    }
}
