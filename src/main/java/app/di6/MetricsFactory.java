package app.di6;

import biometriclock.BiometricLockSettings;
import com.russhwolf.settings.Settings;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MetricsFactory implements Factory<BiometricLockSettings> {
  public static BiometricLockSettings create(Settings settings) {
    // BiometricLockSettings is built from Settings, despite coming from a method named
    // createMeterRepository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createMeterRepository(settings));
  }
}
