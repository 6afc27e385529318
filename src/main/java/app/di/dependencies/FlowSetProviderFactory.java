/*
 * Supplies the ComposeViewModelFactory<?, ?> returned by
 * ProvisioningViewModelFactory.INSTANCE.createWifiSetupViewModel. FlowProviderFactory builds a
 * ComposeViewModel from five of the same inputs; this one returns a factory instead. It also feeds
 * in the provisioning repository, app config, analytics, a kotlinx Json instance and the logger.
 * get() pulls all nine dependencies from the stored providers, and create passes them on in the
 * same order. A null from the module method becomes a NullPointerException in
 * checkNotNullFromProvides.
 */
package app.di.dependencies;

import app.analytics4.AnalyticsProvider;
import app.bluetooth.permissions.BluetoothPermissionsUpdated;
import app.logging.AppLogger;
import app.location.permissions.LocationPermissionsUpdated;
import app.mvi.ComposeViewModel;
import app.mvi.ComposeViewModelFactory;
import app.permission.BluetoothPermissionState;
import app.permission.LocationPermissionState;
import app.devicemanagement.WiFiDetailsViewModel;
import devicemanagement.WifiProvisioner;
import appconfig.AppConfigFetcher;
import heatpump.onboarding.ProvisioningRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class FlowSetProviderFactory implements Factory<ComposeViewModelFactory<?, ?>> {
  /**
   * Parameter order must match createWifiSetupViewModel exactly. The two permission view models
   * share the erased type ComposeViewModel, so only their generic type arguments stop a swap at
   * compile time.
   */
  public static ComposeViewModelFactory<?, ?> create(WifiProvisioner wifiProvisioner,
      WiFiDetailsViewModel.Factory factory,
      ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState> composeViewModel,
      ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState> composeViewModel2,
      ProvisioningRepository provisioningRepository, AppConfigFetcher appConfigFetcher,
      AnalyticsProvider analyticsProvider, kotlinx.serialization.json.Json json, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(ProvisioningViewModelFactory.INSTANCE.createWifiSetupViewModel(wifiProvisioner, factory, composeViewModel, composeViewModel2, provisioningRepository, appConfigFetcher, analyticsProvider, json, appLogger));
  }

  private final Provider<WifiProvisioner> wifiProvisionerProvider;
  private final Provider<WiFiDetailsViewModel.Factory> factoryProvider;
  private final Provider<ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>> composeViewModelProvider;
  private final Provider<ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>> composeViewModel2Provider;
  private final Provider<ProvisioningRepository> provisioningRepositoryProvider;
  private final Provider<AppConfigFetcher> appConfigFetcherProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<kotlinx.serialization.json.Json> jsonProvider;
  private final Provider<AppLogger> appLoggerProvider;

  /**
   * Providers are stored unresolved, so no dependency is created when the factory is built, only
   * when get() is called.
   */
  public FlowSetProviderFactory(Provider<WifiProvisioner> wifiProvisionerProvider, Provider<WiFiDetailsViewModel.Factory> factoryProvider, Provider<ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>> composeViewModelProvider, Provider<ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>> composeViewModel2Provider, Provider<ProvisioningRepository> provisioningRepositoryProvider, Provider<AppConfigFetcher> appConfigFetcherProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<kotlinx.serialization.json.Json> jsonProvider, Provider<AppLogger> appLoggerProvider) {
    this.wifiProvisionerProvider = wifiProvisionerProvider;
    this.factoryProvider = factoryProvider;
    this.composeViewModelProvider = composeViewModelProvider;
    this.composeViewModel2Provider = composeViewModel2Provider;
    this.provisioningRepositoryProvider = provisioningRepositoryProvider;
    this.appConfigFetcherProvider = appConfigFetcherProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.jsonProvider = jsonProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    // Every call resolves all nine providers again, in field order, before create runs. No
    // instance is cached here, and an exception from one provider leaves the later ones unqueried.
    return create(wifiProvisionerProvider.get(), factoryProvider.get(), composeViewModelProvider.get(), composeViewModel2Provider.get(), provisioningRepositoryProvider.get(), appConfigFetcherProvider.get(), analyticsProviderProvider.get(), jsonProvider.get(), appLoggerProvider.get());
  }
}
