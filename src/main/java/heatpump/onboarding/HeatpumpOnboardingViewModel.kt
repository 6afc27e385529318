/*
 * Drives heat pump onboarding as a Compose-based view model that turns a flow of SetupEvent into
 * an OEHeatpumpOnboardingViewState. The class does no work itself. Its composable viewState hands
 * the event flow, the two identifiers and every collaborator to createViewState, which builds the
 * state inside composition. A nested factory keeps the shared dependencies and makes one view
 * model per account number and property id. That way callers supply only those two strings.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.devicemanagement.WiFiDetailsViewModel
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.location.permissions.LocationPermissionsUpdated
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.logging.AppLogger
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import appconfig.AppConfigFetcher
import devicemanagement.WifiProvisioner
import kotlinx.serialization.json.Json

internal class HeatpumpOnboardingViewModel(
    private val accountNumber: String,
    private val propertyId: String,
    private val bluetoothDeviceManager: WifiProvisioner,
    private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    private val locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    private val bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    private val provisioningRepository: ProvisioningRepository,
    private val appConfigFetcher: AppConfigFetcher,
    private val analyticsProvider: AnalyticsProvider,
    private val jsonSerializer: Json,
    private val logger: AppLogger,
) : ComposeViewModel<SetupEvent, OEHeatpumpOnboardingViewState>() {

    /**
     * Because this runs in composition, the state is rebuilt from the same events flow and fixed
     * dependencies on every recomposition. createViewState receives events as paymentMethods,
     * accountNumber as smartDeviceId and propertyId as deviceIdentifier, so the roles of those
     * values come from those parameters.
     */
    @Composable
    override fun viewState(events: Flow<SetupEvent>): OEHeatpumpOnboardingViewState = createViewState(
        paymentMethods = events,
        smartDeviceId = accountNumber,
        deviceIdentifier = propertyId,
        wifiProvisioner = bluetoothDeviceManager,
        wiFiDetailsFactory = wifiDetailsViewModelFactory,
        locationComposeViewModel = locationPermissionsViewModel,
        bluetoothComposeViewModel = bluetoothPermissionsViewModel,
        repository = provisioningRepository,
        appConfigFetcher = appConfigFetcher,
        analyticsProvider = analyticsProvider,
        json = jsonSerializer,
        appLogger = logger,
    )

    /**
     * Holds the dependencies that do not vary between sessions. Every view model it creates gets
     * the very same instances, including the location and Bluetooth permission view models, so
     * their state is shared rather than per onboarding run.
     */
    class ViewModelFactoryImpl(
        private val bluetoothDeviceManager: WifiProvisioner,
        private val wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
        private val locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
        private val bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
        private val provisioningRepository: ProvisioningRepository,
        private val appConfigFetcher: AppConfigFetcher,
        private val analyticsProvider: AnalyticsProvider,
        private val jsonSerializer: Json,
        private val logger: AppLogger,
    ) : Factory {
        // Each call builds a new view model bound to the given accountNumber and propertyId. It
        // combines them with the factory's stored collaborators, so two calls with different ids
        // share everything except those strings.
        override fun create(
            accountNumber: String,
            propertyId: String
        ): ComposeViewModel<SetupEvent, OEHeatpumpOnboardingViewState> {
            return HeatpumpOnboardingViewModel(
                accountNumber = accountNumber,
                propertyId = propertyId,
                bluetoothDeviceManager = bluetoothDeviceManager,
                wifiDetailsViewModelFactory = wifiDetailsViewModelFactory,
                locationPermissionsViewModel = locationPermissionsViewModel,
                bluetoothPermissionsViewModel = bluetoothPermissionsViewModel,
                provisioningRepository = provisioningRepository,
                appConfigFetcher = appConfigFetcher,
                analyticsProvider = analyticsProvider,
                jsonSerializer = jsonSerializer,
                logger = logger,
            )
        }
    }

    /**
     * Narrows the generic view model factory to one that needs the account number and property id
     * before it can build an onboarding view model.
     */
    interface Factory : ComposeViewModelFactory<SetupEvent, OEHeatpumpOnboardingViewState> {
        fun create(accountNumber: String, propertyId: String): ComposeViewModel<SetupEvent, OEHeatpumpOnboardingViewState>
    }
}
