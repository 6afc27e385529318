/*
 * Adapts the change-Wi-Fi flow to the ComposeViewModel base by handing the action stream and the
 * injected collaborators to changeWiFiViewState, whose returned ChangeWiFiViewState becomes the
 * screen state. The provisioner, the details-form factory, both permission view models and
 * analytics are held only to be passed along.
 */
package changewifi

import app.devicemanagement.WiFiDetailsViewModel
import devicemanagement.WifiProvisioner
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.location.permissions.LocationPermissionsUpdated
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/**
 * The bluetoothDeviceManager parameter is forwarded as the wifiProvisioner argument; the names
 * differ, but it is the same WifiProvisioner.
 */
class ChangeWiFiViewModel(
    private val bluetoothDeviceManager: WifiProvisioner,
    private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    private val locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    private val bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    private val analyticsProvider: AnalyticsProvider
) : ComposeViewModel<ChangeWiFiAction, ChangeWiFiViewState>() {
    /**
     * Composable, so it runs during composition and returns whatever changeWiFiViewState produces;
     * the class itself keeps no mutable state.
     */
    @Composable
    override fun viewState(events: Flow<ChangeWiFiAction>): ChangeWiFiViewState {
        return changeWiFiViewState(
            actions = events,
            wifiProvisioner = bluetoothDeviceManager,
            factory = wifiDetailsViewModelFactory,
            locationViewModel = locationPermissionsViewModel,
            bluetoothViewModel = bluetoothPermissionsViewModel,
            analyticsProvider = analyticsProvider
        )
    }
}
