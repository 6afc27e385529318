package app.di4;

import app.heatpump.apollo.ZoneSettingsApi;
import app.selection.AccountSelectionRepository;
import heatpump3.GalroLorGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalroLorGatewayFactory
        implements Factory<GalroLorGateway> {

    /**
     * Pairs the zone settings API with the account selection; ZoneSettingsApiFactory is one source
     * of that API.
     */
    public static GalroLorGateway create(ZoneSettingsApi zoneSettingsApi, AccountSelectionRepository accountSelectionRepository)
    {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createGalroLorRepository(zoneSettingsApi, accountSelectionRepository)
        );
    }
}
