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
     * Needs two different property types: PropertyMetersRepository from property5 and
     * PropertyRepository from property4. The five arguments reach the module in the same order.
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
}
