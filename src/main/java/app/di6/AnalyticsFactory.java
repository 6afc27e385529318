/*
 * Provides the ScreenProvider binding. get() resolves the KrakenSelectionRepository, and create
 * passes it to ConfigurationModule.INSTANCE.createConfiguration. A null result is rejected with
 * NullPointerException.
 */
package app.di6;

import app.kraken.selection.KrakenSelectionRepository;
import navigation3.ScreenProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<ScreenProvider> {
  /**
   * Each call runs createConfiguration again; nothing is memoized in this class.
   */
  public static ScreenProvider create(KrakenSelectionRepository krakenSelectionRepository) {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.createConfiguration(krakenSelectionRepository));
  }

  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;

  public AnalyticsFactory(Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider) {
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
  }

  @Override
  public ScreenProvider get() {
    return create(krakenSelectionRepositoryProvider.get());
  }
}
