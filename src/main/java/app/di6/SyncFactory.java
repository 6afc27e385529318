package app.di6;

import app.logging.AppLogger;
import remote.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SyncFactory implements Factory<RemoteService> {
  public static RemoteService create(L4.b_2 apolloClient, AppLogger appLogger) {
    // The RemoteService is built from the given Apollo client and the logger.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteSource(apolloClient, appLogger));
  }

  private final Provider<L4.b_2> apolloClientProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public SyncFactory(Provider<L4.b_2> apolloClientProvider, Provider<AppLogger> appLoggerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public RemoteService get() {
    return create(apolloClientProvider.get(), appLoggerProvider.get());
  }
}
