/*
 * Produces the setup-state view model that
 * ProvisioningViewModelFactory.INSTANCE.createSetupStateViewModel builds. Its inputs are a
 * SetupState, a BleSession, the provisioning repository, app config, analytics, Json and the
 * logger. get() resolves the seven stored providers, and create forwards them unchanged. The view
 * model is returned as ComposeViewModel<?, ?>, the same erased type FlowProviderFactory yields.
 * Any binding that separates the two must therefore rely on something other than the return type.
 */
package app.di.dependencies;

import app.analytics4.AnalyticsProvider;
import app.ble.BleSession;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import appconfig.AppConfigFetcher;
import heatpump.onboarding.ProvisioningRepository;
import heatpump.onboarding.SetupState;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Factory<ComposeViewModel<?, ?>> {
  /**
   * Takes setupState first and bleSession second. Unlike the Wi-Fi and Bluetooth flows in this
   * package, it needs no WifiProvisioner and no permission view models. A null result raises
   * NullPointerException through checkNotNullFromProvides.
   */
  public static ComposeViewModel<?, ?> create(SetupState setupState, BleSession bleSession,
      ProvisioningRepository provisioningRepository, AppConfigFetcher appConfigFetcher,
      AnalyticsProvider analyticsProvider, kotlinx.serialization.json.Json json, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(ProvisioningViewModelFactory.INSTANCE.createSetupStateViewModel(setupState, bleSession, provisioningRepository, appConfigFetcher, analyticsProvider, json, appLogger));
  }

  private final Provider<SetupState> setupStateProvider;
  private final Provider<BleSession> bleSessionProvider;
  private final Provider<ProvisioningRepository> provisioningRepositoryProvider;
  private final Provider<AppConfigFetcher> appConfigFetcherProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<kotlinx.serialization.json.Json> jsonProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public ServiceProviderFactory(Provider<SetupState> setupStateProvider, Provider<BleSession> bleSessionProvider, Provider<ProvisioningRepository> provisioningRepositoryProvider, Provider<AppConfigFetcher> appConfigFetcherProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<kotlinx.serialization.json.Json> jsonProvider, Provider<AppLogger> appLoggerProvider) {
    this.setupStateProvider = setupStateProvider;
    this.bleSessionProvider = bleSessionProvider;
    this.provisioningRepositoryProvider = provisioningRepositoryProvider;
    this.appConfigFetcherProvider = appConfigFetcherProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.jsonProvider = jsonProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public ComposeViewModel<?, ?> get() {
    // Providers resolve left to right, so the SetupState provider is queried before the BLE
    // session provider.
    return create(setupStateProvider.get(), bleSessionProvider.get(), provisioningRepositoryProvider.get(), appConfigFetcherProvider.get(), analyticsProviderProvider.get(), jsonProvider.get(), appLoggerProvider.get());
  }
}
