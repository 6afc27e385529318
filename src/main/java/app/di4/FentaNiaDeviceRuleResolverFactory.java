package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import garnevik.FentaNiaDeviceRuleResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FentaNiaDeviceRuleResolverFactory
        implements Factory<FentaNiaDeviceRuleResolver> {

    /**
     * Needs only the account selection; callers receive a FentaNiaDeviceRuleResolver whatever the
     * module method is named.
     */
    public static FentaNiaDeviceRuleResolver create(KrakenSelectionRepository accountSelectionRepository) {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideFentaNiaProduct(accountSelectionRepository));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository;

    public FentaNiaDeviceRuleResolverFactory(dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository) {
        this.accountSelectionRepository = accountSelectionRepository;
    }

    @Override
    public FentaNiaDeviceRuleResolver get() {
        return create(accountSelectionRepository.get());
    }
}
