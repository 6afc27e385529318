/*
 * Builds the charger onboarding screen state for one account and property. FactoryImpl holds the
 * shared collaborators and creates a view model per account/property pair. Each view model only
 * stores its inputs. Its composable viewState passes the action flow and every stored dependency
 * to a top-level viewState function, which produces the OnboardingViewState.
 */
package charger.onboarding

import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.bluetooth.ChargerSetupService
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.credentials.ChargerCredentialsGateway
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsUpdated
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import featureflags.FeatureFlagManager
import appconfig.AppConfigFetcher

/**
 * accountNumber and propertyId are the only per-instance inputs; every other parameter comes
 * unchanged from the factory that created it.
 */
internal class ChargerOnboardingViewModel(
    private val accountNumber: String,
    private val propertyId: String,
    private val bluetoothDeviceManager: ChargerSetupService,
    private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    private val vehicleSelectionViewModelFactory: VehicleSelectionViewModel.ViewModelFactory,
    private val locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    private val bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    private val notificationsPromptViewModel: ComposeViewModel<PromptAction, PromptState>,
    private val credentialsRepository: ChargerCredentialsGateway,
    private val appConfigFetcher: AppConfigFetcher,
    private val featureFlagManager: FeatureFlagManager,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<OnboardingAction, OnboardingViewState>() {

    /**
     * Callers get the view model through this interface. It returns the ComposeViewModel
     * supertype, so code outside the module never names the internal class.
     */
    interface Factory : ComposeViewModelFactory<OnboardingAction, OnboardingViewState> {
        /**
         * Each call is expected to yield a fresh view model scoped to the given account and
         * property.
         */
        fun createViewModel(
            accountNumber: String,
            propertyId: String,
        ) : ComposeViewModel<OnboardingAction, OnboardingViewState>
    }

    /**
     * Keeps the dependencies shared by every onboarding view model it creates. The permission and
     * prompt view models are held as single instances, so every created onboarding view model
     * receives the same objects.
     */
    class FactoryImpl(
        private val bluetoothDeviceManager: ChargerSetupService,
        private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        private val vehicleSelectionViewModelFactory: VehicleSelectionViewModel.ViewModelFactory,
        private val locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
        private val bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
        private val notificationsPromptViewModel: ComposeViewModel<PromptAction, PromptState>,
        private val credentialsRepository: ChargerCredentialsGateway,
        private val appConfigFetcher: AppConfigFetcher,
        private val analyticsProvider: AnalyticsProvider,
        private val featureFlagManager: FeatureFlagManager,
        private val logger: AppLogger,
    ) : Factory {

        /**
         * Named arguments keep the wiring correct even though this class lists analyticsProvider
         * before featureFlagManager, the reverse of the view model's constructor.
         */
        override fun createViewModel(accountNumber: String, propertyId: String) : ComposeViewModel<OnboardingAction, OnboardingViewState> {
            return ChargerOnboardingViewModel(
                accountNumber = accountNumber,
                propertyId = propertyId,
                bluetoothDeviceManager = bluetoothDeviceManager,
                wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
                vehicleSelectionViewModelFactory = vehicleSelectionViewModelFactory,
                locationPermissionsViewModel = locationPermissionsViewModel,
                bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
                notificationsPromptViewModel = notificationsPromptViewModel,
                credentialsRepository = credentialsRepository,
                appConfigFetcher = appConfigFetcher,
                featureFlagManager = featureFlagManager,
                analyticsProvider = analyticsProvider,
                logger = logger,
            )
        }
    }

    /**
     * Runs inside composition, so the state it returns is recomputed as the composable function
     * recomposes, driven by the actions emitted on events.
     */
    @Composable
    override fun viewState(events: Flow<OnboardingAction>): OnboardingViewState {
        // This resolves to the top-level viewState overload, not to this override, because its
        // named parameters do not match the override's single events parameter. Several arguments
        // change name on the way: bluetoothDeviceManager becomes chargerSetupService,
        // notificationsPromptViewModel becomes notificationPermissionsViewModel and
        // credentialsRepository becomes chargerCredentialsGateway.
        return viewState(
            source = events,
            accountNumber = accountNumber,
            propertyId = propertyId,
            chargerSetupService = bluetoothDeviceManager,
            wifiDetailsFactory = wifiDetailsViewModelFactory,
            vehicleSelectionFactory = vehicleSelectionViewModelFactory,
            locationPermissionsViewModel = locationPermissionsViewModel,
            bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
            notificationPermissionsViewModel = notificationsPromptViewModel,
            chargerCredentialsGateway = credentialsRepository,
            appConfigFetcher = appConfigFetcher,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }
}
