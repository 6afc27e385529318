/*
 * Builds SessionState from the ObservableSettings store through
 * BillingModule.UserSettingsModule.INSTANCE.createUserSettings$kraken_android. ConfigFactory and
 * StorageFactory take SessionState as an input. A null result throws NullPointerException.
 */
package app.di6;

import com.russhwolf.settings.ObservableSettings;
import session.SessionState;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<SessionState> {
  public static SessionState create(ObservableSettings settings) {
    return Preconditions.checkNotNullFromProvides(BillingModule.UserSettingsModule.INSTANCE.createUserSettings$kraken_android(settings));
  }

  private final Provider<ObservableSettings> settingsProvider;

  public SettingsFactory(Provider<ObservableSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SessionState get() {
    return create(settingsProvider.get());
  }
}
