/*
 * Dagger factory for DeviceHistoryRepository, which provideChargeHistoryService builds from an
 * ApolloClient and an AppLogger; ValueParameterFactory takes this type first.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.DeviceHistoryRepository;
import app.logging.AppLogger;

public final class ParameterFactory implements Factory<DeviceHistoryRepository> {
  public static DeviceHistoryRepository create(ApolloClient apolloClient, AppLogger logger) {
    // Arguments keep create()'s order, client then logger; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeHistoryService(apolloClient, logger));
  }

  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<AppLogger> loggerProvider;

  public ParameterFactory(Provider<ApolloClient> apolloClientProvider, Provider<AppLogger> loggerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeviceHistoryRepository get() {
    // Both providers run on every call, so each get() means a new module call.
    return create(apolloClientProvider.get(), loggerProvider.get());
  }
}
