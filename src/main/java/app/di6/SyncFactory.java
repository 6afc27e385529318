/*
 * Builds the RemoteService from an ApolloClient and the logger through
 * NetworkModule.INSTANCE.provideRemoteSource$kraken_android. Several factories here yield
 * ApolloClient, so the binding wired to apolloClientProvider decides which client this service
 * uses. A null result throws NullPointerException.
 */
package app.di6;

import com.apollographql.apollo.ApolloClient;
import app.logging.AppLogger;
import remote.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SyncFactory implements Factory<RemoteService> {
  public static RemoteService create(ApolloClient apolloClient, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteSource$kraken_android(apolloClient, appLogger));
  }

  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public SyncFactory(Provider<ApolloClient> apolloClientProvider, Provider<AppLogger> appLoggerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public RemoteService get() {
    return create(apolloClientProvider.get(), appLoggerProvider.get());
  }
}
