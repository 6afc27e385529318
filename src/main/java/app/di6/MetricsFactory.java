package app.di6;

import biometriclock.BiometricLockSettings;
import preferences.Settings;

import Uf.e_2;

import Uf.h_2;

public final class MetricsFactory implements e_2<BiometricLockSettings> {
  public static BiometricLockSettings create(Settings settings) {
    // BiometricLockSettings is built from Settings, despite coming from a method named
    // createMeterRepository.
    return h_2.d(RepositoryModule.INSTANCE.createMeterRepository(settings));
  }
}
