/*
 * Builds the SelectedKrakenStore from AvailableKrakens and the ObservableSettings store through
 * AppModule.INSTANCE.createKrakenSettings$kraken_android. SessionFactory takes this store together
 * with AvailableKrakens. When both factories run, each queries its own AvailableKrakens provider,
 * once apiece. A null result throws NullPointerException.
 */
package app.di6;

import krakens.AvailableKrakens;
import kraken.settings.SelectedKrakenStore;
import com.russhwolf.settings.ObservableSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class PreferenceStoreFactory implements Factory<SelectedKrakenStore> {
  public static SelectedKrakenStore create(AvailableKrakens availableKrakens, ObservableSettings settings) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createKrakenSettings$kraken_android(availableKrakens, settings));
  }

  private final Provider<AvailableKrakens> availableKrakensProvider;
  private final Provider<ObservableSettings> settingsProvider;

  public PreferenceStoreFactory(Provider<AvailableKrakens> availableKrakensProvider, Provider<ObservableSettings> settingsProvider) {
    this.availableKrakensProvider = availableKrakensProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SelectedKrakenStore get() {
    return create(availableKrakensProvider.get(), settingsProvider.get());
  }
}
