/*
 * Connects the Wi-Fi change flow to the app's ComposeViewModel pattern. The view model holds one
 * account plus shared services, and on each call to viewState it hands them and the incoming event
 * flow to createViewState, which returns the ChangeWiFiViewState to render. DefaultFactory holds
 * every dependency except the account. One factory can therefore build a view model per account,
 * while all of them share the same device manager, permission view models, config fetcher and
 * analytics provider.
 */
package app.devicesetup.state

import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsUpdated
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import config.AppConfigFetcher
import devicemanagement2.BluetoothDeviceManager
import kotlinx.coroutines.flow.Flow

class ChangeWiFiViewModel(
    private val account: Account,
    private val bluetoothDeviceManager: BluetoothDeviceManager,
    private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    private val locationPermissionsViewModel: ComposeViewModel<
        LocationPermissionsUpdated,
        LocationPermissionState,
    >,
    private val bluetoothPermissionsViewModel: ComposeViewModel<
        BluetoothPermissionsUpdated,
        BluetoothPermissionState,
    >,
    private val appConfigFetcher: AppConfigFetcher,
    private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<ChangeWiFiEvent, ChangeWiFiViewState>() {

    @Composable
    override fun viewState(events: Flow<ChangeWiFiEvent>): ChangeWiFiViewState =
        createViewState(
            account = account,
            events = events,
            bluetoothDeviceManager = bluetoothDeviceManager,
            wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
            locationPermissionsViewModel = locationPermissionsViewModel,
            bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
            appConfigFetcher = appConfigFetcher,
            analyticsProvider = analyticsProvider,
        )

    /**
     * Adds createViewModel to ComposeViewModelFactory, so the account is chosen when the view
     * model is built rather than when the factory is.
     */
    interface Factory : ComposeViewModelFactory<ChangeWiFiEvent, ChangeWiFiViewState> {
        fun createViewModel(account: Account): ComposeViewModel<ChangeWiFiEvent, ChangeWiFiViewState>
    }

    class DefaultFactory(
        private val bluetoothDeviceManager: BluetoothDeviceManager,
        private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        private val locationPermissionsViewModel: ComposeViewModel<
            LocationPermissionsUpdated,
            LocationPermissionState,
        >,
        private val bluetoothPermissionsViewModel: ComposeViewModel<
            BluetoothPermissionsUpdated,
            BluetoothPermissionState,
        >,
        private val appConfigFetcher: AppConfigFetcher,
        private val analyticsProvider: AnalyticsProvider,
    ) : Factory {
        /**
         * Each call returns a new ChangeWiFiViewModel, but the permission view models passed in
         * are the same instances every time, not per-account copies.
         */
        override fun createViewModel(account: Account): ComposeViewModel<ChangeWiFiEvent, ChangeWiFiViewState> =
            ChangeWiFiViewModel(
                account = account,
                bluetoothDeviceManager = bluetoothDeviceManager,
                wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
                locationPermissionsViewModel = locationPermissionsViewModel,
                bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
                appConfigFetcher = appConfigFetcher,
                analyticsProvider = analyticsProvider,
            )
    }
}
