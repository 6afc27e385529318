package app.di6;

import app.logging.AppLogger;
import remote.RemoteService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SyncFactory implements Factory<RemoteService> {
  public static RemoteService create(L4.b_2 apolloClient, AppLogger appLogger) {
    // The RemoteService is built from the given Apollo client and the logger.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteSource(apolloClient, appLogger));
  }
}
