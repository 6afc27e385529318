/*
 * Builds the KrakenSelectionRepository through
 * AppModule.INSTANCE.createKrakenSelectionRepository$kraken_android from the SelectedKrakenStore,
 * a LocaleKrakenMapper and AvailableKrakens. PreferenceStoreFactory builds the store from
 * AvailableKrakens and ObservableSettings. When that factory supplies the store, resolving this
 * repository queries an AvailableKrakens provider twice: once through the store and once directly.
 */
package app.di6;

import app.kraken.selection.KrakenSelectionRepository;
import app.kraken.selection.LocaleKrakenMapper;
import krakens.AvailableKrakens;
import kraken.settings.SelectedKrakenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<KrakenSelectionRepository> {
  /**
   * Many factories here take this repository type, among them AnalyticsFactory, ChannelFactory,
   * ConfigFactory and MessageFactory. A null result throws NullPointerException.
   */
  public static KrakenSelectionRepository create(SelectedKrakenStore selectedKrakenStore,
      LocaleKrakenMapper localeKrakenMapper, AvailableKrakens availableKrakens) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createKrakenSelectionRepository$kraken_android(selectedKrakenStore, localeKrakenMapper, availableKrakens));
  }

  private final Provider<SelectedKrakenStore> selectedKrakenStoreProvider;
  private final Provider<LocaleKrakenMapper> localeKrakenMapperProvider;
  private final Provider<AvailableKrakens> availableKrakensProvider;

  public SessionFactory(Provider<SelectedKrakenStore> selectedKrakenStoreProvider, Provider<LocaleKrakenMapper> localeKrakenMapperProvider, Provider<AvailableKrakens> availableKrakensProvider) {
    this.selectedKrakenStoreProvider = selectedKrakenStoreProvider;
    this.localeKrakenMapperProvider = localeKrakenMapperProvider;
    this.availableKrakensProvider = availableKrakensProvider;
  }

  @Override
  public KrakenSelectionRepository get() {
    return create(selectedKrakenStoreProvider.get(), localeKrakenMapperProvider.get(), availableKrakensProvider.get());
  }
}
