/*
 * Dagger factory for DeviceSettingsRepository, built by provideFlexDevicesStatesService from an
 * ApolloClient and an AppLogger; ReceiverFactory takes the result as its only input.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.DeviceSettingsRepository;
import app.logging.AppLogger;

public final class ModuleFactory implements Factory<DeviceSettingsRepository> {
  public static DeviceSettingsRepository create(ApolloClient apolloClient, AppLogger logger) {
    // Client before logger, as the module method expects; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFlexDevicesStatesService(apolloClient, logger));
  }

  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<AppLogger> loggerProvider;

  public ModuleFactory(Provider<ApolloClient> apolloClientProvider, Provider<AppLogger> loggerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeviceSettingsRepository get() {
    // Both providers are read afresh on every call.
    return create(apolloClientProvider.get(), loggerProvider.get());
  }
}
