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

import dagger.internal.Preconditions;

/**
 * Returns a ComposeViewModelFactory, not a view model, even though the module method is named
 * createWifiSetupViewModel.
 */
public final class FlowSetProviderFactory implements Factory<ComposeViewModelFactory<?, ?>> {
  /**
   * Takes the same first four inputs as FlowProviderFactory, plus the provisioning repository, app
   * config, json and logger. All of them pass through in order.
   */
  public static ComposeViewModelFactory<?, ?> create(WifiProvisioner wifiProvisioner,
      WiFiDetailsViewModel.Factory factory,
      ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState> composeViewModel,
      ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState> composeViewModel2,
      ProvisioningRepository provisioningRepository, AppConfigFetcher appConfigFetcher,
      AnalyticsProvider analyticsProvider, um.c_2 json, AppLogger appLogger) {
    // The wildcard type parameters mean a caller needing the specific event and state types has to
    // cast.
    return Preconditions.checkNotNullFromProvides(ProvisioningViewModelFactory.INSTANCE.createWifiSetupViewModel(wifiProvisioner, factory, composeViewModel, composeViewModel2, provisioningRepository, appConfigFetcher, analyticsProvider, json, appLogger));
  }
}
