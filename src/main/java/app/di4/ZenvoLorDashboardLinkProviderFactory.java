package app.di4;

import app.selection.AccountSelectionRepository;
import renvalix.ZenvoLorDashboardLinkProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZenvoLorDashboardLinkProviderFactory
        implements Factory<ZenvoLorDashboardLinkProvider> {

    /**
     * Callers receive a ZenvoLorDashboardLinkProvider whatever the module method is named;
     * the only input is the account selection.
     */
    public static ZenvoLorDashboardLinkProvider create(AccountSelectionRepository accountSelectionRepository)
    {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideAccountSelectionStore(accountSelectionRepository)
        );
    }
}
