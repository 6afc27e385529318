/*
 * Registers the setup and settings screens' view models into two per-activity Dagger multibound
 * maps keyed by class. Entries declared to return ComposeViewModel go into one map and entries
 * returning ComposeViewModelFactory into another, because @IntoMap groups entries by the declared
 * return type. A lookup by class key, such as StartScreenViewModel or OnboardingViewModel.Factory,
 * therefore yields either a built view model or a factory that builds one. Several providers
 * unwrap an Optional<PropertyDataSource>, so that binding must be present. None of the providers
 * is scoped, so each call constructs fresh objects.
 */
package app.setup.di

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.ble.BleSession
import app.devicemanagement.WiFiDetailsViewModel
import app.devicesetup.state.ChangeWiFiViewModel
import app.location.permissions.LocationPermissionsUpdated
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.property.usage.PropertyDataSource
import app.property5.PropertyMetersRepository
import app.settings.model.SettingsViewModel
import appconfig.AppConfigFetcher
import devicemanagement2.OBROVELBluetoothDeviceManager
import featureflag.FeatureFlagManager
import obrovel.ConsumerDeviceProvisioner
import onboarding.OBROVELProvisioningViewModel
import onboarding.OnboardingViewModel
import onboarding.ProvisioningDetails
import onboarding.StartScreenViewModel
import evrelio.EvreLioViewModel
import java.util.Optional
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
@InstallIn(ActivityComponent::class)
object SetupViewModelFactory {
    /**
     * Keyed by the view model class itself, so this map entry holds a constructed
     * StartScreenViewModel. setupState goes into the ohmSetupState slot, and Optional.get throws
     * NoSuchElementException if no PropertyDataSource is bound.
     */
    @Provides
    @IntoMap
    @ClassKey(StartScreenViewModel::class)
    fun createSetupViewModel(
        setupState: ProvisioningDetails,
        accountRepository: AccountRepository,
        evreLioViewModelFactory: EvreLioViewModel.Factory,
        meterRepository: PropertyMetersRepository,
        smartDeviceRepository: Optional<PropertyDataSource>,
        featureFlagManager: FeatureFlagManager,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModel<*, *> {
        return StartScreenViewModel(
            ohmSetupState = setupState,
            accountRepository = accountRepository,
            evreLioViewModelFactory = evreLioViewModelFactory,
            smartDeviceRepository = smartDeviceRepository.get(),
            meterRepository = meterRepository,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            appConfigFetcher = appConfigFetcher,
            logger = logger,
        )
    }

    /**
     * Keyed by OnboardingViewModel.Factory rather than by a view model, because it returns a
     * DefaultFactory into the ComposeViewModelFactory map. The permission view models are the
     * ComposeViewModel bindings typed by their update and state classes, and the factory receives
     * them together with the Bluetooth manager and the provisioning repository.
     */
    @Provides
    @IntoMap
    @ClassKey(OnboardingViewModel.Factory::class)
    fun createBluetoothDeviceViewModel(
        bluetoothDeviceManager: OBROVELBluetoothDeviceManager,
        wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
        bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
        provisioningRepository: ConsumerDeviceProvisioner,
        smartDevicesRepository: Optional<PropertyDataSource>,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> {
        return OnboardingViewModel.DefaultFactory(
            locationPermissionsViewModel = locationPermissionsViewModel,
            bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
            bluetoothDeviceManager = bluetoothDeviceManager,
            wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
            provisioningRepository = provisioningRepository,
            smartDeviceRepository = smartDevicesRepository.get(),
            appConfigFetcher = appConfigFetcher,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }

    /**
     * The BleSession is passed in the slot named obrovelBluetoothDeviceManager, not an
     * OBROVELBluetoothDeviceManager.
     */
    @Provides
    @IntoMap
    @ClassKey(OBROVELProvisioningViewModel::class)
    fun createSmartHomeSetupViewModel(
        setupState: ProvisioningDetails,
        smartHomeDeviceManager: BleSession,
        provisioningRepository: ConsumerDeviceProvisioner,
        smartDevicesRepository: Optional<PropertyDataSource>,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModel<*, *> {
        // The injected BleSession goes into deviceManager, whereas the onboarding and change-Wi-Fi
        // factories receive an OBROVELBluetoothDeviceManager.
        return OBROVELProvisioningViewModel(
            setupState = setupState,
            deviceManager = smartHomeDeviceManager,
            provisioningRepository = provisioningRepository,
            smartDeviceRepository = smartDevicesRepository.get(),
            appConfigFetcher = appConfigFetcher,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }

    @Provides
    @IntoMap
    @ClassKey(SettingsViewModel::class)
    fun createFeatureFlagViewModel(
        featureFlagManager: FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
    ): ComposeViewModel<*, *> {
        // The arguments are positional, with analyticsProvider before featureFlagManager, which is
        // the reverse of this method's parameter order; because the two types differ, putting them
        // in the wrong order fails to compile.
        return SettingsViewModel(analyticsProvider, featureFlagManager)
    }

    /**
     * Keyed by ChangeWiFiViewModel.Factory and placed in the factory map. Unlike the onboarding
     * factory, it takes no provisioning repository, PropertyDataSource or logger, only the
     * Bluetooth manager, the Wi-Fi details factory, both permission view models and the config and
     * analytics services.
     */
    @Provides
    @IntoMap
    @ClassKey(ChangeWiFiViewModel.Factory::class)
    fun createBluetoothPairingViewModel(
        bluetoothManager: OBROVELBluetoothDeviceManager,
        wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
        bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
    ): ComposeViewModelFactory<*, *> {
        return ChangeWiFiViewModel.DefaultFactory(
            bluetoothDeviceManager = bluetoothManager,
            wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
            locationPermissionsViewModel = locationPermissionsViewModel,
            bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
            appConfigFetcher = appConfigFetcher,
            analyticsProvider = analyticsProvider,
        )
    }
}
