package app.di6;

import app.logging.AppLogger;
import app.logging2.MonitoringLogger;
import appconfig.AppConfigFetcher;

import Uf.e_2;

import Uf.h_2;

public final class ClientFactory implements e_2<AppLogger> {
  public static AppLogger create(MonitoringLogger monitoringLogger,
      AppConfigFetcher appConfigFetcher) {
    // AppLogger takes a MonitoringLogger as input, so MonitoringLogger's providers must not
    // require AppLogger.
    return h_2.d(ServicesModule.INSTANCE.createCrashLogger(monitoringLogger, appConfigFetcher));
  }
}
