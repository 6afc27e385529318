/*
 * Builds the RefreshLedgerPickerUseCase from the account, ledger, property meters and property
 * repositories plus a logger. get() reads five providers, and create forwards them in order to
 * DomainModule.INSTANCE.provideMeterLedgerStatus.
 */
package app.di4;

import account.AccountRepository;
import accountpicker.usecase.RefreshLedgerPickerUseCase;
import app.logging.AppLogger;
import app.property4.PropertyRepository;
import app.property5.PropertyMetersRepository;
import repository.LedgerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshLedgerPickerUseCaseFactory
        implements Factory<RefreshLedgerPickerUseCase> {

    /**
     * PropertyRepository here is app.property4.PropertyRepository, not the app.meter type that
     * PropertyMetersRepositoryFactory consumes, while PropertyMetersRepository is that factory's
     * output. A null use case throws NullPointerException.
     */
    public static RefreshLedgerPickerUseCase create(AccountRepository accountRepository, LedgerRepository ledgerRepository, PropertyMetersRepository propertyMetersRepository, PropertyRepository propertyRepository, AppLogger appLogger) {
        return Preconditions.checkNotNull(
                        DomainModule.INSTANCE.provideMeterLedgerStatus(
                                accountRepository,
                                ledgerRepository,
                                propertyMetersRepository,
                                propertyRepository,
                                appLogger));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<AccountRepository> accountRepository;
    private final dagger.internal.Provider<LedgerRepository> ledgerRepository;
    /**
     * Holds the same type PropertyMetersRepositoryFactory returns.
     */
    private final dagger.internal.Provider<PropertyMetersRepository> propertyMetersRepository;
    private final dagger.internal.Provider<PropertyRepository> propertyRepository;
    private final dagger.internal.Provider<AppLogger> appLogger;

    /**
     * Only stores the five providers; a null provider surfaces only when get() calls it.
     */
    public RefreshLedgerPickerUseCaseFactory(dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<LedgerRepository> ledgerRepository, dagger.internal.Provider<PropertyMetersRepository> propertyMetersRepository, dagger.internal.Provider<PropertyRepository> propertyRepository, dagger.internal.Provider<AppLogger> appLogger) {
        this.accountRepository = accountRepository;
        this.ledgerRepository = ledgerRepository;
        this.propertyMetersRepository = propertyMetersRepository;
        this.propertyRepository = propertyRepository;
        this.appLogger = appLogger;
    }

    @Override
    public RefreshLedgerPickerUseCase get() {
        // Providers are read in parameter order on every call, account repository first and logger
        // last, so each call requests a use case from the module again.
        return create(accountRepository.get(), ledgerRepository.get(), propertyMetersRepository.get(), propertyRepository.get(), appLogger.get());
    }
}
