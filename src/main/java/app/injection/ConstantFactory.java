/*
 * Dagger factory producing PropertyDeviceRepository through provideBatteryTelemetryService on
 * ServiceModule.INSTANCE, with an ApolloClient as its sole input; DescriptorFactory consumes this
 * type as its fourth argument.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.PropertyDeviceRepository;

public final class ConstantFactory implements Factory<PropertyDeviceRepository> {
  public static PropertyDeviceRepository create(ApolloClient apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBatteryTelemetryService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public ConstantFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public PropertyDeviceRepository get() {
    // Each get() fetches the client and calls the module method again.
    return create(apolloClientProvider.get());
  }
}
