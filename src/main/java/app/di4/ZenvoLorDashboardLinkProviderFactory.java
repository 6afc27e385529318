package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import renvalix.ZenvoLorDashboardLinkProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZenvoLorDashboardLinkProviderFactory
        implements Factory<ZenvoLorDashboardLinkProvider> {

    /**
     * Callers receive a ZenvoLorDashboardLinkProvider whatever the module method is named;
     * the only input is the account selection.
     */
    public static ZenvoLorDashboardLinkProvider create(KrakenSelectionRepository accountSelectionRepository)
    {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideKrakenSelectionStore(accountSelectionRepository)
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository;

    public ZenvoLorDashboardLinkProviderFactory(dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository) {
        this.accountSelectionRepository = accountSelectionRepository;
    }

    @Override
    public ZenvoLorDashboardLinkProvider get() {
        return create(accountSelectionRepository.get());
    }
}
