/*
 * Builds the SelectedPropertyStore from the ObservableSettings store through
 * AppModule.INSTANCE.createSettingsStore$kraken_android. MessageFactory takes this store type when
 * building the PropertyRepository.
 */
package app.di6;

import settings.SelectedPropertyStore;
import com.russhwolf.settings.ObservableSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EncryptorFactory implements Factory<SelectedPropertyStore> {
  /**
   * A null return raises NullPointerException. settings is resolved fresh from its provider on
   * every get().
   */
  public static SelectedPropertyStore create(ObservableSettings settings) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createSettingsStore$kraken_android(settings));
  }

  private final Provider<ObservableSettings> settingsProvider;

  public EncryptorFactory(Provider<ObservableSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SelectedPropertyStore get() {
    return create(settingsProvider.get());
  }
}
