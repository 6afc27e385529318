/*
 * Builds the MonitoringLogger through ServicesModule.INSTANCE.createUserCoordinator from session
 * state, app config and the KrakenSelectionRepository. get() resolves these three providers in
 * order. create throws NullPointerException if the module returns null.
 */
package app.di6;

import app.logging2.MonitoringLogger;
import appconfig.AppConfigFetcher;
import session.SessionState;
import app.kraken.selection.KrakenSelectionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<MonitoringLogger> {
  /**
   * SessionState is the type SettingsFactory builds from ObservableSettings. The logger built here
   * is the input ClientFactory turns into the AppLogger.
   */
  public static MonitoringLogger create(SessionState sessionState,
      AppConfigFetcher appConfigFetcher, KrakenSelectionRepository krakenSelectionRepository) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createUserCoordinator(sessionState, appConfigFetcher, krakenSelectionRepository));
  }

  private final Provider<SessionState> sessionStateProvider;
  private final Provider<AppConfigFetcher> appConfigFetcherProvider;
  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;

  public ConfigFactory(Provider<SessionState> sessionStateProvider, Provider<AppConfigFetcher> appConfigFetcherProvider, Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider) {
    this.sessionStateProvider = sessionStateProvider;
    this.appConfigFetcherProvider = appConfigFetcherProvider;
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
  }

  @Override
  public MonitoringLogger get() {
    return create(sessionStateProvider.get(), appConfigFetcherProvider.get(), krakenSelectionRepositoryProvider.get());
  }
}
