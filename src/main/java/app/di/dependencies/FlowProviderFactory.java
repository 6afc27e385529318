/*
 * Produces the Bluetooth setup view model that
 * ProvisioningViewModelFactory.INSTANCE.createBluetoothSetupViewModel returns, as a Dagger
 * Factory. The constructor stores one Provider per dependency. get() resolves all five providers
 * and hands the values to the static create, which forwards them unchanged. The result is typed
 * only as ComposeViewModel<?, ?>, so callers that need its event and state types must cast.
 * Dagger's Preconditions.checkNotNullFromProvides turns a null result into a NullPointerException
 * instead of passing it on.
 */
package app.di.dependencies;

import app.analytics4.AnalyticsProvider;
import app.bluetooth.permissions.BluetoothPermissionsUpdated;
import app.location.permissions.LocationPermissionsUpdated;
import app.mvi.ComposeViewModel;
import app.permission.BluetoothPermissionState;
import app.permission.LocationPermissionState;
import app.devicemanagement.WiFiDetailsViewModel;
import devicemanagement.WifiProvisioner;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class FlowProviderFactory implements Factory<ComposeViewModel<?, ?>> {
  /**
   * Static, so generated component code can call it with values it has already resolved. The two
   * ComposeViewModel arguments are the location-permission one and then the Bluetooth-permission
   * one. Their type arguments differ, so swapping them does not compile.
   */
  public static ComposeViewModel<?, ?> create(WifiProvisioner wifiProvisioner,
      WiFiDetailsViewModel.Factory factory,
      ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState> composeViewModel,
      ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState> composeViewModel2,
      AnalyticsProvider analyticsProvider) {
    return Preconditions.checkNotNullFromProvides(ProvisioningViewModelFactory.INSTANCE.createBluetoothSetupViewModel(wifiProvisioner, factory, composeViewModel, composeViewModel2, analyticsProvider));
  }

  private final Provider<WifiProvisioner> wifiProvisionerProvider;
  private final Provider<WiFiDetailsViewModel.Factory> factoryProvider;
  private final Provider<ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>> composeViewModelProvider;
  private final Provider<ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>> composeViewModel2Provider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;

  public FlowProviderFactory(Provider<WifiProvisioner> wifiProvisionerProvider, Provider<WiFiDetailsViewModel.Factory> factoryProvider, Provider<ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>> composeViewModelProvider, Provider<ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>> composeViewModel2Provider, Provider<AnalyticsProvider> analyticsProviderProvider) {
    this.wifiProvisionerProvider = wifiProvisionerProvider;
    this.factoryProvider = factoryProvider;
    this.composeViewModelProvider = composeViewModelProvider;
    this.composeViewModel2Provider = composeViewModel2Provider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  @Override
  public ComposeViewModel<?, ?> get() {
    // Java evaluates arguments left to right, so the providers are queried in field order and one
    // that throws stops the rest. Each call runs the module method again; this class keeps nothing
    // between calls.
    return create(wifiProvisionerProvider.get(), factoryProvider.get(), composeViewModelProvider.get(), composeViewModel2Provider.get(), analyticsProviderProvider.get());
  }
}
