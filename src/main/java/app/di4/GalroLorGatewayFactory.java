/*
 * Supplies a GalroLorGateway. get() reads a ZoneSettingsApi, the type ZoneSettingsApiFactory
 * returns, and an AccountSelectionRepository from javax.inject providers. create forwards them to
 * ServiceProvidersModule.INSTANCE.createGalroLorRepository.
 */
package app.di4;

import app.heatpump.apollo.ZoneSettingsApi;
import app.selection.AccountSelectionRepository;
import heatpump3.GalroLorGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GalroLorGatewayFactory
        implements Factory<GalroLorGateway> {

    private final Provider<ZoneSettingsApi> zoneSettingsApiProvider;
    private final Provider<AccountSelectionRepository> accountSelectionRepositoryProvider;

    public GalroLorGatewayFactory(Provider<ZoneSettingsApi> zoneSettingsApiProvider,
            Provider<AccountSelectionRepository> accountSelectionRepositoryProvider) {
        this.zoneSettingsApiProvider = zoneSettingsApiProvider;
        this.accountSelectionRepositoryProvider = accountSelectionRepositoryProvider;
    }

    @Override
    public GalroLorGateway get() {
        // Both providers are read afresh on every call, API first.
        return create(zoneSettingsApiProvider.get(), accountSelectionRepositoryProvider.get());
    }

    /**
     * A null gateway from the module throws NullPointerException via Preconditions.checkNotNull
     * instead of reaching the caller.
     */
    public static GalroLorGateway create(ZoneSettingsApi zoneSettingsApi, AccountSelectionRepository accountSelectionRepository)
    {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createGalroLorRepository(zoneSettingsApi, accountSelectionRepository)
        );
    }
}
