package app.devicesetup.state

import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsUpdated
import app.mvi.ComposeViewModel
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import config.AppConfigFetcher
import devicemanagement2.BluetoothDeviceManager
import kotlinx.coroutines.flow.Flow

/**
 * The change-Wi-Fi view state under the names ChangeWiFiViewModel passes its dependencies by; the
 * state itself is built by viewState.
 */
@Composable
internal fun createViewState(
    account: Account,
    events: Flow<ChangeWiFiEvent>,
    bluetoothDeviceManager: BluetoothDeviceManager,
    wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    appConfigFetcher: AppConfigFetcher,
    analyticsProvider: AnalyticsProvider,
): ChangeWiFiViewState = viewState(
    account,
    events,
    bluetoothDeviceManager,
    wifiDetailsViewModelFactory,
    locationPermissionsViewModel,
    bluetoothPermissionsViewModel,
    appConfigFetcher,
    analyticsProvider,
)
