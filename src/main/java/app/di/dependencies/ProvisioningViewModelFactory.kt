/*
 * Assembles the provisioning view models from dependencies the caller passes in, and keeps no
 * state of its own. Two functions return a ready view model: one for changing Wi-Fi, and one for a
 * heat pump provisioning step that works from a SetupState and a BleSession. The onboarding
 * function returns a factory instead of a view model. The WifiProvisioner, the permission view
 * models and the repository are arguments and are never created here, so one instance can be
 * handed to several of these functions.
 */
package app.di.dependencies

import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.config.AppConfigFetcher
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsUpdated
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import changewifi.ChangeWiFiViewModel
import devicemanagement.WifiProvisioner
import heatpump.onboarding.HeatpumpOnboardingViewModel
import heatpump.onboarding.HeatpumpProvisioningViewModel
import heatpump.onboarding.ProvisioningRepository
import heatpump.onboarding.SetupState
import kotlinx.serialization.json.Json

object ProvisioningViewModelFactory {
    /**
     * Returns a ChangeWiFiViewModel built straight from the five arguments. The star-projected
     * return type hides its intent and state types, so callers can only treat the result as a
     * generic ComposeViewModel.
     */
    fun createBluetoothSetupViewModel(
        bluetoothDeviceManager: WifiProvisioner,
        wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
        bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
        analyticsProvider: AnalyticsProvider
    ): ComposeViewModel<*, *> {
        return ChangeWiFiViewModel(
            bluetoothDeviceManager = bluetoothDeviceManager,
            wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
            locationPermissionsViewModel = locationPermissionsViewModel,
            bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
            analyticsProvider = analyticsProvider
        )
    }

    /**
     * Unlike the other two functions, this returns a ComposeViewModelFactory rather than a view
     * model. It passes all nine arguments by name to
     * HeatpumpOnboardingViewModel.ViewModelFactoryImpl. These are the same Bluetooth, permission
     * and analytics inputs as the change-Wi-Fi path, plus the repository, config fetcher, JSON
     * serializer and logger.
     */
    fun createWifiSetupViewModel(
        bluetoothDeviceManager: WifiProvisioner,
        wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
        bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
        provisioningRepository: ProvisioningRepository,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
        jsonSerializer: Json,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> =
        HeatpumpOnboardingViewModel.ViewModelFactoryImpl(
            bluetoothDeviceManager = bluetoothDeviceManager,
            wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
            locationPermissionsViewModel = locationPermissionsViewModel,
            bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
            provisioningRepository = provisioningRepository,
            appConfigFetcher = appConfigFetcher,
            analyticsProvider = analyticsProvider,
            jsonSerializer = jsonSerializer,
            logger = logger
        )

    /**
     * Builds the view model for a single setup step. In place of a WifiProvisioner it takes a
     * BleSession, and it takes no permission view models or WiFiDetailsViewModel factory, so none
     * are wired into HeatpumpProvisioningViewModel here.
     */
    fun createSetupStateViewModel(
        setupState: SetupState,
        deviceManager: BleSession,
        provisioningRepository: ProvisioningRepository,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
        jsonSerializer: Json,
        logger: AppLogger
    ): ComposeViewModel<*, *> =
        HeatpumpProvisioningViewModel(
            setupState = setupState,
            deviceManager = deviceManager,
            provisioningRepository = provisioningRepository,
            appConfigFetcher = appConfigFetcher,
            analyticsProvider = analyticsProvider,
            jsonSerializer = jsonSerializer,
            logger = logger
        )
}
