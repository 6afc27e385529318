package app.di6;

import app.mvi.ComposeViewModel;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import biometriclock.BiometricLockSettings;
import biometriclock.LockStateProvider;
import flags.FeatureFlagManager;

import Uf.e_2;

import Uf.h_2;

public final class SchedulerFactory implements e_2<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> create(FeatureFlagManager featureFlagManager,
      LockStateProvider lockStateProvider, BiometricLockSettings biometricLockSettings,
      AnalyticsProvider analyticsProvider, AppLogger appLogger) {
    // Despite the class name, this returns the biometrics view model. It is built from flags, lock
    // state, lock settings, analytics and logging, in that order.
    return h_2.d(ScreenModule.INSTANCE.provideBiometricsViewModel(featureFlagManager, lockStateProvider, biometricLockSettings, analyticsProvider, appLogger));
  }
}
