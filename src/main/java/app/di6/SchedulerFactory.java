/*
 * Builds the biometrics view model through ScreenModule.INSTANCE.provideBiometricsViewModel from
 * five inputs: the feature flag manager, a LockStateProvider, BiometricLockSettings, analytics and
 * the logger. It is returned as ComposeViewModel<?, ?>. get() resolves the five providers in that
 * order on each call, and create forwards them unchanged, rejecting a null result with
 * NullPointerException.
 */
package app.di6;

import app.mvi.ComposeViewModel;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import biometriclock.BiometricLockSettings;
import biometriclock.LockStateProvider;
import flags.FeatureFlagManager2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SchedulerFactory implements Factory<ComposeViewModel<?, ?>> {
  /**
   * BiometricLockSettings is the type MetricsFactory builds from ObservableSettings. All five
   * parameter types differ, so a misordered call does not compile.
   */
  public static ComposeViewModel<?, ?> create(FeatureFlagManager2 featureFlagManager,
      LockStateProvider lockStateProvider, BiometricLockSettings biometricLockSettings,
      AnalyticsProvider analyticsProvider, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideBiometricsViewModel(featureFlagManager, lockStateProvider, biometricLockSettings, analyticsProvider, appLogger));
  }

  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<LockStateProvider> lockStateProviderProvider;
  private final Provider<BiometricLockSettings> biometricLockSettingsProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public SchedulerFactory(Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<LockStateProvider> lockStateProviderProvider, Provider<BiometricLockSettings> biometricLockSettingsProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<AppLogger> appLoggerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.lockStateProviderProvider = lockStateProviderProvider;
    this.biometricLockSettingsProvider = biometricLockSettingsProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public ComposeViewModel<?, ?> get() {
    // Each get() calls the module method again, and this class keeps no reference to the view
    // model it returns.
    return create(featureFlagManagerProvider.get(), lockStateProviderProvider.get(), biometricLockSettingsProvider.get(), analyticsProviderProvider.get(), appLoggerProvider.get());
  }
}
