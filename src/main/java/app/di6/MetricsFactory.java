/*
 * Builds BiometricLockSettings from the ObservableSettings store through
 * RepositoryModule.INSTANCE.createMeterRepository$kraken_android. SchedulerFactory passes this
 * type to the biometrics view model. get() resolves the settings store afresh on each call.
 */
package app.di6;

import biometriclock.BiometricLockSettings;
import com.russhwolf.settings.ObservableSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class MetricsFactory implements Factory<BiometricLockSettings> {
  public static BiometricLockSettings create(ObservableSettings settings) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createMeterRepository$kraken_android(settings));
  }

  private final Provider<ObservableSettings> settingsProvider;

  public MetricsFactory(Provider<ObservableSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BiometricLockSettings get() {
    return create(settingsProvider.get());
  }
}
