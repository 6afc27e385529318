/*
 * Supplies the DalvozaAccountInfoRepository. get() reads a DalvozaService and an
 * AccountSelectionRepository from providers, and create passes them to
 * ServiceProvidersModule.INSTANCE.createDalvozaRepository.
 */
package app.di4;

import app.selection.AccountSelectionRepository;
import dalvoza.DalvozaService;
import melsano.DalvozaAccountInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DalvozaAccountInfoRepositoryFactory
        implements Factory<DalvozaAccountInfoRepository> {

    /**
     * These fields use javax.inject.Provider rather than dagger.internal.Provider; both expose
     * get(), which is all this class calls.
     */
    private final Provider<DalvozaService> dalvozaServiceProvider;
    private final Provider<AccountSelectionRepository> accountSelectionRepositoryProvider;

    public DalvozaAccountInfoRepositoryFactory(Provider<DalvozaService> dalvozaServiceProvider,
            Provider<AccountSelectionRepository> accountSelectionRepositoryProvider) {
        this.dalvozaServiceProvider = dalvozaServiceProvider;
        this.accountSelectionRepositoryProvider = accountSelectionRepositoryProvider;
    }

    @Override
    public DalvozaAccountInfoRepository get() {
        // Both providers are read on every call, service first, so each call can see fresh
        // instances unless they are scoped.
        return create(dalvozaServiceProvider.get(), accountSelectionRepositoryProvider.get());
    }

    /**
     * Wraps the service from DalvozaServiceFactory with the account selection; the eligibility
     * and account info providers take its output.
     */
    public static DalvozaAccountInfoRepository create(DalvozaService dalvozaService, AccountSelectionRepository accountSelectionRepository) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createDalvozaRepository(dalvozaService, accountSelectionRepository));
    }
}
