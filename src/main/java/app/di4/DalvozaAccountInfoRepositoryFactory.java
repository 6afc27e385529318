package app.di4;

import app.selection.AccountSelectionRepository;
import dalvoza.DalvozaService;
import melsano.DalvozaAccountInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvozaAccountInfoRepositoryFactory
        implements Factory<DalvozaAccountInfoRepository> {

    /**
     * Wraps the service from DalvozaServiceFactory with the account selection; the eligibility
     * and account info providers take its output.
     */
    public static DalvozaAccountInfoRepository create(DalvozaService dalvozaService, AccountSelectionRepository accountSelectionRepository) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createDalvozaRepository(dalvozaService, accountSelectionRepository));
    }
}
