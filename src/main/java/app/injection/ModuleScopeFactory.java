/*
 * Dagger factory for DeviceRemovalRepository, which provideDeAuthenticateDeviceService builds from
 * an ApolloClient; ClassifierLookupFactory takes this type as its only input.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.DeviceRemovalRepository;

public final class ModuleScopeFactory implements Factory<DeviceRemovalRepository> {
  public static DeviceRemovalRepository create(ApolloClient apolloClient) {
    // checkNotNullFromProvides throws on null and returns anything else unchanged.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeAuthenticateDeviceService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public ModuleScopeFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DeviceRemovalRepository get() {
    return create(apolloClientProvider.get());
  }
}
