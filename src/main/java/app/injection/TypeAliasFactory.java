/*
 * Dagger factory for DeviceRevocationRepository, which provideSmartControlService builds from an
 * ApolloClient; NameFactory takes this type as its only input.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.DeviceRevocationRepository;

public final class TypeAliasFactory implements Factory<DeviceRevocationRepository> {
  public static DeviceRevocationRepository create(ApolloClient apolloClient) {
    // Null results throw NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSmartControlService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public TypeAliasFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DeviceRevocationRepository get() {
    // Runs the module method anew on each call.
    return create(apolloClientProvider.get());
  }
}
