package app.di6;

import app.logging.AppLogger;
import app.remoteconfig.RemoteConfigRefreshable;
import appconfig.AppConfigFetcher;

import Uf.e_2;

import Uf.h_2;

public final class NetworkMonitorFactory implements e_2<RemoteConfigRefreshable> {
  public static RemoteConfigRefreshable create(AppConfigFetcher appConfigFetcher,
      AppLogger appLogger) {
    // Returns the RemoteConfigRefreshable from createInstrumentation, built from app config and
    // the logger.
    return h_2.d(ServicesModule.INSTANCE.createInstrumentation(appConfigFetcher, appLogger));
  }
}
