package app.di6;

import app.logging.AppLogger;
import remote.RemoteService;

import Uf.e_2;

import Uf.h_2;

public final class SyncFactory implements e_2<RemoteService> {
  public static RemoteService create(L4.b_2 apolloClient, AppLogger appLogger) {
    // The RemoteService is built from the given Apollo client and the logger.
    return h_2.d(NetworkModule.INSTANCE.provideRemoteSource(apolloClient, appLogger));
  }
}
