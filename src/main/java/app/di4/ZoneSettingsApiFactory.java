package app.di4;

import app.heatpump.apollo.ZoneSettingsApi;
import graphql.ApolloClient;
import provider.Factory;
import provider.Preconditions;

public final class ZoneSettingsApiFactory
        implements Factory<ZoneSettingsApi> {

    /**
     * Builds the zone settings API over the client; GalroLorGatewayFactory consumes it.
     */
    public static ZoneSettingsApi create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.instance.provideZoneSettingsApi(apolloClient)
        );
    }
}
