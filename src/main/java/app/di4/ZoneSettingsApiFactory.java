/*
 * Supplies a ZoneSettingsApi. get() reads an ApolloClient from a javax.inject provider, and create
 * passes it to RepositoryModule.INSTANCE.provideZoneSettingsApi.
 */
package app.di4;

import app.heatpump.apollo.ZoneSettingsApi;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZoneSettingsApiFactory
        implements Factory<ZoneSettingsApi> {

    private final Provider<ApolloClient> apolloClientProvider;

    public ZoneSettingsApiFactory(Provider<ApolloClient> apolloClientProvider) {
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public ZoneSettingsApi get() {
        // The client provider is read on every call. A null API from the module throws
        // NullPointerException inside create.
        return create(apolloClientProvider.get());
    }

    /**
     * Builds the zone settings API over the client; GalroLorGatewayFactory consumes it.
     */
    public static ZoneSettingsApi create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideZoneSettingsApi(apolloClient)
        );
    }
}
