package app.di4;

import app.selection.AccountSelectionRepository;
import app.callato.service.CallatoService;
import callato.CallatoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallatoRepositoryFactory
        implements Factory<CallatoRepository> {

    /**
     * Wraps the service from CallatoServiceFactory with the account selection; callers receive an
     * CallatoRepository whatever the module method is named.
     */
    public static CallatoRepository create(CallatoService callatoService, AccountSelectionRepository accountSelectionRepository) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createCallatoRepository(callatoService, accountSelectionRepository)
        );
    }
}
