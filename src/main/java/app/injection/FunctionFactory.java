/*
 * Dagger factory supplying DeviceStatusRepository, which provideInverterTelemetryService builds
 * from an ApolloClient; DescriptorFactory takes this type second.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.DeviceStatusRepository;

public final class FunctionFactory implements Factory<DeviceStatusRepository> {
  public static DeviceStatusRepository create(ApolloClient apolloClient) {
    // Null results are rejected with NullPointerException before they can be injected.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideInverterTelemetryService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public FunctionFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DeviceStatusRepository get() {
    // Runs the module method again on each call.
    return create(apolloClientProvider.get());
  }
}
