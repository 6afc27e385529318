/*
 * Builds the AppLogger that many factories here consume, by passing a MonitoringLogger and the app
 * config to ServicesModule.INSTANCE.createCrashLogger. ConfigFactory produces a MonitoringLogger
 * from session state, app config and the selection repository. When that binding is wired,
 * resolving an AppLogger resolves those inputs as well. A null result throws NullPointerException.
 */
package app.di6;

import app.logging.AppLogger;
import app.logging2.MonitoringLogger;
import appconfig.AppConfigFetcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<AppLogger> {
  public static AppLogger create(MonitoringLogger monitoringLogger,
      AppConfigFetcher appConfigFetcher) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createCrashLogger(monitoringLogger, appConfigFetcher));
  }

  private final Provider<MonitoringLogger> monitoringLoggerProvider;
  private final Provider<AppConfigFetcher> appConfigFetcherProvider;

  public ClientFactory(Provider<MonitoringLogger> monitoringLoggerProvider, Provider<AppConfigFetcher> appConfigFetcherProvider) {
    this.monitoringLoggerProvider = monitoringLoggerProvider;
    this.appConfigFetcherProvider = appConfigFetcherProvider;
  }

  @Override
  public AppLogger get() {
    return create(monitoringLoggerProvider.get(), appConfigFetcherProvider.get());
  }
}
