/*
 * Fits a smart device onboarding flow into the ComposeViewModel pattern. The constructor holds the
 * configuration for one onboarding run plus shared services. viewState passes all of them, with
 * the incoming event flow, to createViewState, which produces the OnboardingViewState. Factory
 * lets callers supply only the five per-run values. DefaultFactory keeps the services and builds a
 * new view model on each create call.
 */
package onboarding

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import devicemanagement2.OBROVELBluetoothDeviceManager as BluetoothDeviceManager
import onboarding.OBROVELOnboardingViewState as OnboardingViewState
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import config.AppConfigFetcher
import app.devicemanagement.WiFiDetailsViewModel
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import app.location.permissions.LocationPermissionsUpdated
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.property.usage.PropertyDataSource
import obrovel.ConsumerDeviceProvisioner
import utility.consumption.UtilityResource

/** ViewModel for smart device onboarding. */
internal class OnboardingViewModel(
    // Configuration
    private val setupMode: SetupMode,
    private val accountNumber: String,
    private val propertyId: String,
    private val chfDeviceId: String,
    private val fuelTypes: List<UtilityResource>,
    // Services
    private val locationPermissionsViewModel:
        ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    private val bluetoothPermissionsViewModel:
        ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    private val bluetoothDeviceManager: BluetoothDeviceManager,
    private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    private val provisioningRepository: ConsumerDeviceProvisioner,
    private val smartDeviceRepository: PropertyDataSource,
    private val stateTimeout: Duration = 180.seconds,
    private val retryTimeout: Duration = 10.seconds,
    private val appConfigFetcher: AppConfigFetcher,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<OnboardingEvent, OnboardingViewState>() {

    /**
     * Called from composition with the stream of OnboardingEvent. createViewState receives every
     * argument by position, so any reordering of this call or of the constructor must stay matched
     * to its parameter order. This is most likely to go wrong between the two Duration values and
     * between neighbouring String values.
     */
    @Composable
    override fun viewState(events: Flow<OnboardingEvent>): OnboardingViewState =
        createViewState(
            events,
            setupMode,
            accountNumber,
            propertyId,
            chfDeviceId,
            fuelTypes,
            locationPermissionsViewModel,
            bluetoothPermissionsViewModel,
            bluetoothDeviceManager,
            wifiDetailsViewModelFactory,
            provisioningRepository,
            smartDeviceRepository,
            stateTimeout,
            retryTimeout,
            appConfigFetcher,
            analyticsProvider,
            logger,
        )

    /**
     * Separates the five values that differ for each onboarding run from the services, which an
     * implementation supplies itself. RebuildDestination carries exactly these five values.
     */
    interface Factory :
        ComposeViewModelFactory<OnboardingEvent, OnboardingViewState> {
        // Returns the base ComposeViewModel type, so callers see only the contract of events in
        // and view state out. They never see OnboardingViewModel, which is internal.
        fun create(
            setupMode: SetupMode,
            accountNumber: String,
            propertyId: String,
            chfDeviceId: String,
            fuelTypes: List<UtilityResource>,
        ): ComposeViewModel<OnboardingEvent, OnboardingViewState>
    }

    /**
     * Holds the service dependencies once and hands the same instances to every view model it
     * creates, including both permission view models.
     */
    class DefaultFactory(
        private val locationPermissionsViewModel:
            ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
        private val bluetoothPermissionsViewModel:
            ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
        private val bluetoothDeviceManager: BluetoothDeviceManager,
        private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        private val provisioningRepository: ConsumerDeviceProvisioner,
        private val smartDeviceRepository: PropertyDataSource,
        private val appConfigFetcher: AppConfigFetcher,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : Factory {
        /**
         * Builds a fresh OnboardingViewModel on each call using named arguments. stateTimeout and
         * retryTimeout are not passed, so every instance built here gets the constructor defaults
         * of 180 seconds and 10 seconds.
         */
        override fun create(
            setupMode: SetupMode,
            accountNumber: String,
            propertyId: String,
            chfDeviceId: String,
            fuelTypes: List<UtilityResource>,
        ): ComposeViewModel<OnboardingEvent, OnboardingViewState> =
            OnboardingViewModel(
                setupMode = setupMode,
                accountNumber = accountNumber,
                propertyId = propertyId,
                chfDeviceId = chfDeviceId,
                fuelTypes = fuelTypes,
                locationPermissionsViewModel = locationPermissionsViewModel,
                bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
                bluetoothDeviceManager = bluetoothDeviceManager,
                wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
                provisioningRepository = provisioningRepository,
                smartDeviceRepository = smartDeviceRepository,
                appConfigFetcher = appConfigFetcher,
                analyticsProvider = analyticsProvider,
                logger = logger,
            )
    }
}
