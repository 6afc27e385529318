/*
 * Turns a flow of ChangeWiFiEvent into a ChangeWiFiViewState for Compose. It does this by passing
 * the events and every dependency to an events.viewState extension, which computes the state. The
 * view model keeps no state of its own beyond its constructor arguments.
 * ChangeWiFiViewModelFactoryImpl holds the shared services and permission view models and creates
 * a view model for a given Account on request.
 */
package app.charger.changewifi

import account.model.Account
import app.analytics4.AnalyticsProvider
import app.bluetooth.ChargerSetupService
import app.bluetooth.permissions.BluetoothPermissionsEvent
import app.config.AppConfigFetcher
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsEvent
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

class ChangeWiFiViewModel(
    private val account: Account,
    private val bluetoothDeviceManager: ChargerSetupService,
    private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    private val locationPermissionsViewModel: ComposeViewModel<LocationPermissionsEvent, LocationPermissionState>,
    private val bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsEvent, BluetoothPermissionState>,
    private val appConfigFetcher: AppConfigFetcher,
    private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<ChangeWiFiEvent, ChangeWiFiViewState>() {
    /**
     * The dependencies are passed positionally, so their order must match the parameters of the
     * viewState extension.
     */
    @Composable
    override fun viewState(events: Flow<ChangeWiFiEvent>): ChangeWiFiViewState =
        events.viewState(
            account,
            bluetoothDeviceManager,
            wifiDetailsViewModelFactory,
            locationPermissionsViewModel,
            bluetoothPermissionsViewModel,
            appConfigFetcher,
            analyticsProvider
        )

    /**
     * Adds createViewModel to the base factory so the Account can be supplied at creation time,
     * while the other dependencies come from the implementation.
     */
    interface ChangeWiFiViewModelFactory : ComposeViewModelFactory<ChangeWiFiEvent, ChangeWiFiViewState> {
        fun createViewModel(account: Account): ComposeViewModel<ChangeWiFiEvent, ChangeWiFiViewState>
    }

    /**
     * Every view model this factory creates shares these same service and permission view model
     * instances, and only the Account differs.
     */
    class ChangeWiFiViewModelFactoryImpl(
        private val bluetoothDeviceManager: ChargerSetupService,
        private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        private val locationPermissionsViewModel: ComposeViewModel<LocationPermissionsEvent, LocationPermissionState>,
        private val bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsEvent, BluetoothPermissionState>,
        private val appConfigFetcher: AppConfigFetcher,
        private val analyticsProvider: AnalyticsProvider,
    ) : ChangeWiFiViewModelFactory {
        /**
         * Builds a new view model on every call.
         */
        override fun createViewModel(account: Account): ComposeViewModel<ChangeWiFiEvent, ChangeWiFiViewState> =
            ChangeWiFiViewModel(
                account,
                bluetoothDeviceManager,
                wifiDetailsViewModelFactory,
                locationPermissionsViewModel,
                bluetoothPermissionsViewModel,
                appConfigFetcher,
                analyticsProvider
            )
    }
}
