/*
 * Hilt bindings for the charger onboarding, WiFi change, device details and charger settings view
 * models. The location permission, Bluetooth permission and notifications prompt view models are
 * bound under their generic ComposeViewModel types, so factories can take them as parameters.
 * Entries marked @IntoMap with @ClassKey are collected by Dagger into maps keyed by class, so a
 * caller can look one up by key. None of these bindings is scoped.
 */
package app.wiring

import app.analytics4.AnalyticsProvider
import app.bluetooth.ChargerSetupService
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.bluetooth.permissions.BluetoothPermissionsViewModel
import app.charger.changewifi.ChangeWiFiViewModel
import app.chargers.settings.ChargerSettingsViewModel
import app.chargers.settings.DeviceDetailsViewModel
import app.config.AppConfigFetcher
import app.credentials.ChargerCredentialsGateway
import app.devicemanagement.WiFiDetailsViewModel
import app.featureflags.FeatureFlagManager
import app.location.permissions.LocationPermissionsUpdated
import app.location.permissions.LocationPermissionsViewModel
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.notifications.provider.PushTokenSource
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.fentania.repository.WizardRepository
import charger.onboarding.ChargerOnboardingViewModel
import charger.onboarding.NotificationsPromptViewModel
import charger.onboarding.PromptAction
import charger.onboarding.PromptState
import charger.onboarding.VehicleSelectionViewModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
object ViewModelModule {

    /**
     * The factory is exposed under its interface type, so consumers such as the onboarding factory
     * below depend on the interface rather than on DefaultViewModelFactory.
     */
    @Provides
    fun provideVehicleSelectionViewModelFactory(
        onboardingRepository: WizardRepository,
        appConfigFetcher: AppConfigFetcher,
        logger: AppLogger
    ): VehicleSelectionViewModel.ViewModelFactory {
        return VehicleSelectionViewModel.DefaultViewModelFactory(
            onboardingRepository,
            appConfigFetcher,
            logger
        )
    }

    /**
     * Assembles ChargerOnboardingViewModel.FactoryImpl from the Bluetooth setup service, the WiFi
     * details and vehicle selection factories, three child view models and shared app services.
     * Every argument is passed by name.
     */
    fun provideVehicleSelectionViewModel(
        bluetoothDeviceManager: ChargerSetupService,
        wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        vehicleSelectionViewModelFactory: VehicleSelectionViewModel.ViewModelFactory,
        locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
        bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
        notificationsPromptViewModel: ComposeViewModel<PromptAction, PromptState>,
        credentialsRepository: ChargerCredentialsGateway,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
        featureFlagManager: FeatureFlagManager,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> = ChargerOnboardingViewModel.FactoryImpl(
        bluetoothDeviceManager = bluetoothDeviceManager,
        wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
        vehicleSelectionViewModelFactory = vehicleSelectionViewModelFactory,
        locationPermissionsViewModel = locationPermissionsViewModel,
        bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
        notificationsPromptViewModel = notificationsPromptViewModel,
        credentialsRepository = credentialsRepository,
        appConfigFetcher = appConfigFetcher,
        analyticsProvider = analyticsProvider,
        featureFlagManager = featureFlagManager,
        logger = logger,
    )

    /**
     * Because this binding is unscoped, the onboarding and change-WiFi factories each receive a
     * separate LocationPermissionsViewModel, so permission state is not shared between them.
     */
    @Provides
    fun provideLocationPermissionsViewModel(): ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState> {
        return LocationPermissionsViewModel()
    }

    /**
     * The same applies here: each Bluetooth permissions consumer gets a fresh instance.
     */
    @Provides
    fun provideBluetoothPermissionsViewModel(): ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState> {
        return BluetoothPermissionsViewModel()
    }

    /**
     * Contributes ChangeWiFiViewModelFactoryImpl to the Map<Class<*>, ComposeViewModelFactory<*,
     * *>> under the ChangeWiFiViewModelFactory key. A second entry with the same key would fail at
     * Dagger compile time.
     */
    @Provides
    @IntoMap
    @ClassKey(ChangeWiFiViewModel.ChangeWiFiViewModelFactory::class)
    fun provideWifiDetailsViewModel(
        bluetoothDeviceManager: ChargerSetupService,
        wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
        bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider
    ): ComposeViewModelFactory<*, *> = ChangeWiFiViewModel.ChangeWiFiViewModelFactoryImpl(
        bluetoothDeviceManager = bluetoothDeviceManager,
        wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
        locationPermissionsViewModel = locationPermissionsViewModel,
        bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
        appConfigFetcher = appConfigFetcher,
        analyticsProvider = analyticsProvider,
    )

    /**
     * Adds DefaultDeviceDetailsViewModelFactory to the same factory map under the
     * DeviceDetailsViewModelFactory key. Its gateway is the RegionCheckedCredentialsGateway bound
     * in RepositoryModule.
     */
    @Provides
    @IntoMap
    @ClassKey(DeviceDetailsViewModel.DeviceDetailsViewModelFactory::class)
    fun provideCredentialsViewModel(
        credentialsRepository: ChargerCredentialsGateway,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> =
        DeviceDetailsViewModel.DefaultDeviceDetailsViewModelFactory(credentialsRepository, logger)

    /**
     * Wraps the push token source. It is rebuilt on every request.
     */
    @Provides
    fun provideNotificationsPromptViewModel(
        notificationProvider: PushTokenSource
    ): ComposeViewModel<PromptAction, PromptState> = NotificationsPromptViewModel(notificationProvider)

    /**
     * The value type here is ComposeViewModel, not a factory. This entry therefore goes into a
     * separate Map<Class<*>, ComposeViewModel<*, *>>, keyed by the view model class itself.
     */
    @Provides
    @IntoMap
    @ClassKey(ChargerSettingsViewModel::class)
    fun provideFeatureFlagViewModel(featureFlagManager: FeatureFlagManager): ComposeViewModel<*, *> =
        ChargerSettingsViewModel(featureFlagManager)
}
