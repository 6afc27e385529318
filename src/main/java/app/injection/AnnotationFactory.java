/*
 * Dagger factory for DeviceDetailsRepository, which
 * ServiceModule.INSTANCE.provideHeatPumpTelemetryService builds from an ApolloClient;
 * DescriptorFactory takes this type as its first input.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.DeviceDetailsRepository;

public final class AnnotationFactory implements Factory<DeviceDetailsRepository> {
  public static DeviceDetailsRepository create(ApolloClient apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideHeatPumpTelemetryService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public AnnotationFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DeviceDetailsRepository get() {
    // Resolves the client on every call, so the module method runs once per get(); nothing is
    // cached here.
    return create(apolloClientProvider.get());
  }
}
