/*
 * Builds the RemoteConfigRefreshable from app config and the logger through
 * ServicesModule.INSTANCE.createInstrumentation. get() resolves app config before the logger.
 * checkNotNullFromProvides in create turns a null result into a NullPointerException.
 */
package app.di6;

import app.logging.AppLogger;
import app.remoteconfig.RemoteConfigRefreshable;
import appconfig.AppConfigFetcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class NetworkMonitorFactory implements Factory<RemoteConfigRefreshable> {
  /**
   * Takes the AppLogger type that ClientFactory produces. Each call runs the module method again,
   * and nothing is kept between calls.
   */
  public static RemoteConfigRefreshable create(AppConfigFetcher appConfigFetcher,
      AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createInstrumentation(appConfigFetcher, appLogger));
  }

  private final Provider<AppConfigFetcher> appConfigFetcherProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public NetworkMonitorFactory(Provider<AppConfigFetcher> appConfigFetcherProvider, Provider<AppLogger> appLoggerProvider) {
    this.appConfigFetcherProvider = appConfigFetcherProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public RemoteConfigRefreshable get() {
    return create(appConfigFetcherProvider.get(), appLoggerProvider.get());
  }
}
