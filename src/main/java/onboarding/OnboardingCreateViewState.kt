/*
 * Builds the onboarding screen state from one shared events flow and the services passed in.
 * Several remembered states and effects each follow their own part of that flow, for terms,
 * permissions, the Bluetooth connection, the connected animation, Wi-Fi, retries and provisioning.
 * permissionsViewState then picks the single screen to show from all of them, checking the steps
 * in order. The connected device and the Wi-Fi status decide whether provisioning gets a device at
 * all. The chosen step is also reported to analytics, and the same events flow is collected by
 * several effects at once.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.analytics4.AnalyticsScreen as Screen
import app.ble.ConnectionStatus
import app.ble.DeviceId
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsViewModel
import app.devicemanagement.WiFiDetailsViewState
import app.location.permissions.LocationPermissionsUpdated
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.defaultPlatformLifecycle
import app.mvi.repeat
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.permission.PermissionState
import app.permission.producePermissionsState
import app.property.usage.PropertyDataSource
import config.AppConfigFetcher
import devicemanagement2.OBROVELBluetoothDeviceManager
import faq.SmartDeviceEmailData
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import obrovel.ConsumerDeviceProvisioner
import utility.consumption.UtilityResource

/**
 * The in-home display onboarding view state, under the names OnboardingViewModel passes its
 * configuration and services by. Terms first, then the location and Bluetooth permissions, the
 * Bluetooth search and connection, the Wi-Fi details and last the provisioning of the device.
 */
@Composable
internal fun createViewState(
    events: Flow<OnboardingEvent>,
    setupMode: SetupMode,
    accountNumber: String,
    propertyId: String,
    chfDeviceId: String,
    fuelTypes: List<UtilityResource>,
    locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    bluetoothDeviceManager: OBROVELBluetoothDeviceManager,
    wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    provisioningRepository: ConsumerDeviceProvisioner,
    smartDeviceRepository: PropertyDataSource,
    stateTimeout: Duration,
    retryTimeout: Duration,
    appConfigFetcher: AppConfigFetcher,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): OBROVELOnboardingViewState {
    // Accepting the terms starts the permission flow; nothing sets it back.
    val permissionsFlowStarted = produceState(false, events) {
        // The collector is given the produceState scope, so it is what writes true into this
        // state; the producer restarts whenever a different events flow is passed.
        PermissionsFilterFlow(events).collect(PermissionGrantedCollector(this))
    }

    // Each permission view model receives only the events that its action flow maps to its own
    // action type; see locationPermissionsActions and bluetoothPermissionsActions.
    val locationPermissionState = locationPermissionsViewModel.viewState(locationPermissionsActions(events))
    val bluetoothPermissionState = bluetoothPermissionsViewModel.viewState(bluetoothPermissionsActions(events))
    // Both permission states are merged into one PermissionState, which permissionsViewState
    // matches as a location request, a Bluetooth request or Granted.
    val permissionsState = producePermissionsState(locationPermissionState, bluetoothPermissionState)

    // Null for any state other than Granted, which holds back the connection attempt.
    val deviceConnectionState = produceDeviceConnectionState(
        events,
        bluetoothDeviceManager,
        permissionsFlowStarted.value,
        permissionsState.value as? PermissionState.Granted,
    )
    // Holds whether the connected screen's animation has finished; until it has, wiFiViewState
    // keeps showing DeviceConnected.
    val connectAnimationCompleted = produceConnectAnimationCompleted(events)
    // Its connectivityState decides whether a connected device is handed on to provisioning and
    // whether the Wi-Fi form is still shown.
    val wiFiDetailsViewState = produceWiFiDetailsViewState(events, bluetoothDeviceManager, wifiDetailsViewModelFactory)

    // Kept across recompositions; RetryCounterCollector is the only code given this state, and its
    // value goes to the provisioning state as the first argument.
    val retryCount = remember { mutableStateOf(0) }
    LaunchedEffect(events) {
        RetryFilterFlow(events).collect(RetryCounterCollector(retryCount))
    }

    // Null unless the connection state is Connected, so Idle, Searching, Failed and Disconnected
    // give no device id.
    val connectedDeviceId = (deviceConnectionState.value as? ConnectionState.Connected)?.deviceId
    // With no connected device the email data is built with an empty device id, because of
    // orEmpty.
    val emailData = SmartDeviceEmailData(accountNumber, connectedDeviceId?.value.orEmpty(), appConfigFetcher)

    // The connected device is handed to provisioning only once its Wi-Fi connection is up.
    val deviceToProvision = connectedDeviceId.takeIf {
        // For example, a Connected device whose Wi-Fi status is still DisconnectedStatus gives
        // null here, so provisioning receives no device.
        wiFiDetailsViewState.connectivityState is ConnectionStatus.ConnectedStatus
    }
    // The CHF device id arrives as a plain String and is wrapped as DeviceId before it is passed
    // on.
    val provisioningState = produceOBROVELProvisioningState(
        retryCount.value,
        propertyId,
        deviceToProvision,
        DeviceId(chfDeviceId),
        fuelTypes,
        emailData,
        bluetoothDeviceManager,
        provisioningRepository,
        smartDeviceRepository,
        stateTimeout,
        retryTimeout,
        logger,
    )

    // Plain values (the Wi-Fi form state, the email data, the setup mode) are keys, since
    // derivedStateOf only follows State reads.
    val viewState = remember(
        setupMode,
        emailData,
        wiFiDetailsViewState,
        permissionsFlowStarted,
        permissionsState,
        deviceConnectionState,
        connectAnimationCompleted,
        provisioningState,
    ) {
        // Reads of the State values inside the block recompute the screen without building a new
        // derivedStateOf. Reading .value below makes this composable recompose only when the
        // chosen screen actually changes.
        derivedStateOf {
            permissionsViewState(
                setupMode,
                permissionsFlowStarted.value,
                permissionsState.value,
                deviceConnectionState.value,
                connectAnimationCompleted.value,
                wiFiDetailsViewState,
                provisioningState.value,
                emailData,
            )
        }
    }.value

    // Called on every composition with the current step; trackAnalytics' keys stop repeated calls
    // from tracking the same screen again.
    trackAnalytics(viewState.childViewState, analyticsProvider)
    return viewState
}

/**
 * Remembered per events flow, so the permission view model receives the same Flow instance across
 * recompositions.
 */
@Composable
private fun locationPermissionsActions(events: Flow<OnboardingEvent>): Flow<LocationPermissionsUpdated> =
    remember(events) {
        // Each call to collect starts its own collection of the shared events, filtered and mapped
        // through the collector chain.
        object : Flow<LocationPermissionsUpdated> {
            override suspend fun collect(collector: FlowCollector<LocationPermissionsUpdated>) {
                events.collect(LocationPermissionFilterCollector(LocationPermissionMapCollector<OnboardingEvent>(collector)))
            }
        }
    }

@Composable
private fun bluetoothPermissionsActions(events: Flow<OnboardingEvent>): Flow<BluetoothPermissionsUpdated> =
    remember(events) {
        object : Flow<BluetoothPermissionsUpdated> {
            override suspend fun collect(collector: FlowCollector<BluetoothPermissionsUpdated>) {
                events.collect(BluetoothPermissionFilterCollector(BluetoothPermissionMapCollector<OnboardingEvent>(collector)))
            }
        }
    }

@Composable
private fun wiFiDetailsFormActions(events: Flow<OnboardingEvent>): Flow<WiFiDetailsAction> =
    remember(events) {
        object : Flow<WiFiDetailsAction> {
            override suspend fun collect(collector: FlowCollector<WiFiDetailsAction>) {
                // Only the events this collector passes on reach the Wi-Fi form view model.
                events.collect(WiFiDetailsFormNotNullCollector<OnboardingEvent>(collector))
            }
        }
    }

@Composable
private fun produceDeviceConnectionState(
    events: Flow<OnboardingEvent>,
    bluetoothDeviceManager: OBROVELBluetoothDeviceManager,
    permissionsFlowStarted: Boolean,
    permissionsGranted: PermissionState.Granted?,
): State<ConnectionState> {
    // Starts Idle, which deviceViewState shows as the search screen.
    // DeviceBleConnectionStateCollector is the only code given this state and the manager.
    val state = remember { mutableStateOf<ConnectionState>(ConnectionState.Idle) }
    // One buffer slot: a trigger sent while an attempt runs waits there, any further one is dropped.
    val trigger = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }

    // Keyed on Unit, so this one collector lives as long as the composition. Triggers are handled
    // by it one after another, never side by side.
    LaunchedEffect(Unit) {
        trigger.collect(DeviceBleConnectionStateCollector(state, bluetoothDeviceManager))
    }
    // The first attempt starts once the terms are accepted and every permission is granted.
    LaunchedEffect(permissionsFlowStarted, permissionsGranted) {
        // tryEmit never suspends. It returns false and drops the trigger when the single buffer
        // slot is already taken. A new Granted value or a change of the flag launches this effect
        // again and may emit another trigger.
        if (permissionsFlowStarted && permissionsGranted != null) trigger.tryEmit(Unit)
    }
    // A refresh or an acknowledged connection loss searches again.
    LaunchedEffect(events) {
        // The collector is given only the trigger flow, and it feeds the same single attempt loop
        // as the permission trigger above.
        events.collect(ConnectionTriggerCollector(trigger))
    }
    return state
}

@Composable
private fun produceConnectAnimationCompleted(events: Flow<OnboardingEvent>): State<Boolean> {
    // Starts false, so the DeviceConnected screen shows first after any connection.
    val completed = remember { mutableStateOf(false) }
    // A refresh or an acknowledged connection loss clears the flag, so the connected screen shows
    // again before the Wi-Fi details on the next connection.
    LaunchedEffect(events) {
        events.collect(ConnectionStateResetCollector(completed))
    }
    LaunchedEffect(events) {
        // Only the events ConnectionAnimationCompletedFlow passes on reach the collector that
        // holds this flag.
        ConnectionAnimationCompletedFlow(events).collect(ConnectionAnimationStartCollector(completed))
    }
    return completed
}

@Composable
private fun produceWiFiDetailsViewState(
    events: Flow<OnboardingEvent>,
    bluetoothDeviceManager: OBROVELBluetoothDeviceManager,
    wifiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
): WiFiDetailsViewState {
    // Starts disconnected, so the Wi-Fi form is shown and no device goes to provisioning until a
    // connection is reported.
    val connectionStatus = remember { mutableStateOf<ConnectionStatus>(ConnectionStatus.DisconnectedStatus) }
    LaunchedEffect(events, bluetoothDeviceManager) {
        // The collector gets this effect's scope and the device manager; the effect restarts if
        // either the events flow or the manager changes.
        WiFiFilterFlow(events).collect(WiFiConnectionCollector(connectionStatus, this, bluetoothDeviceManager))
    }
    val status = connectionStatus.value
    // A new form view model for each connection status, so the form starts from the latest one.
    val wiFiDetailsViewModel = remember(wifiDetailsViewModelFactory, status) {
        wifiDetailsViewModelFactory.create(status, "home_mini")
    }
    // The remembered action flow is passed, so a recomposition does not hand the view model a new
    // flow.
    return wiFiDetailsViewModel.viewState(wiFiDetailsFormActions(events))
}

private fun permissionsViewState(
    setupMode: SetupMode,
    permissionsFlowStarted: Boolean,
    permissionsState: PermissionState,
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wiFiDetailsViewState: WiFiDetailsViewState,
    provisioningViewState: ProvisioningViewState,
    emailData: SmartDeviceEmailData,
): OBROVELOnboardingViewState {
    // Until the terms are accepted they are shown, whatever the permissions are.
    if (!permissionsFlowStarted) {
        // The setup mode is carried only by this screen; later steps do not use it.
        return OBROVELOnboardingViewState(OnboardingState.TermsAndConditions(setupMode))
    }
    // There is no else branch, so this compiles only while these three cases cover every
    // PermissionState.
    return when (permissionsState) {
        is LocationPermissionState.LocationPermission ->
            OBROVELOnboardingViewState(OnboardingState.LocationPermissions(permissionsState.status))
        is BluetoothPermissionState.BluetoothPermission ->
            OBROVELOnboardingViewState(OnboardingState.BluetoothPermissions(permissionsState.status))
        is PermissionState.Granted -> deviceViewState(
            deviceConnectionState,
            connectAnimationCompleted,
            wiFiDetailsViewState,
            provisioningViewState,
            emailData,
        )
    }
}

private fun deviceViewState(
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wiFiDetailsViewState: WiFiDetailsViewState,
    provisioningViewState: ProvisioningViewState,
    emailData: SmartDeviceEmailData,
): OBROVELOnboardingViewState = when (deviceConnectionState) {
    // Idle also shows the search screen, which covers the moment before the first trigger is sent.
    ConnectionState.Idle, ConnectionState.Searching ->
        OBROVELOnboardingViewState(OnboardingState.SearchingDevices)
    // A failed search shows NoDevicesFound together with the email data built above.
    ConnectionState.Failed ->
        OBROVELOnboardingViewState(OnboardingState.NoDevicesFound(emailData))
    // Connected and Disconnected go on to the Wi-Fi step; Disconnected raises the notice.
    else -> wiFiViewState(
        connectAnimationCompleted,
        deviceConnectionState is ConnectionState.Disconnected,
        wiFiDetailsViewState,
        provisioningViewState,
    )
}

/**
 * The checks run in order. For example, with the animation done, Wi-Fi ConnectedStatus and
 * provisioning Success, the result is Success; with any other provisioning state it is
 * Provisioning. The disconnected flag is passed on only with the WiFiDetails and Provisioning
 * screens.
 */
private fun wiFiViewState(
    connectAnimationCompleted: Boolean,
    disconnected: Boolean,
    wiFiDetailsViewState: WiFiDetailsViewState,
    provisioningViewState: ProvisioningViewState,
): OBROVELOnboardingViewState = when {
    // The connected screen stays up until its animation has finished.
    !connectAnimationCompleted -> OBROVELOnboardingViewState(OnboardingState.DeviceConnected)
    wiFiDetailsViewState.connectivityState !is ConnectionStatus.ConnectedStatus ->
        OBROVELOnboardingViewState(OnboardingState.WiFiDetails(wiFiDetailsViewState), disconnected)
    provisioningViewState is ProvisioningViewState.Success ->
        OBROVELOnboardingViewState(OnboardingState.Success)
    else -> OBROVELOnboardingViewState(OnboardingState.Provisioning(provisioningViewState), disconnected)
}

/**
 * Maps each step to exactly one analytics screen; the when has no else branch, so every
 * OnboardingState subtype must be listed.
 */
private fun OnboardingState.toAnalyticsScreen(): AnalyticsScreen = when (this) {
    is OnboardingState.TermsAndConditions -> Screen.DeviceOnboardingTermsAndConditions
    is OnboardingState.LocationPermissions -> Screen.DeviceOnboardingLocationPermission
    is OnboardingState.BluetoothPermissions -> Screen.DeviceOnboardingBluetoothPermission
    is OnboardingState.SearchingDevices -> Screen.DeviceOnboardingDeviceSearch
    is OnboardingState.NoDevicesFound -> Screen.DeviceOnboardingNoDevicesFound
    is OnboardingState.DeviceConnected -> Screen.DeviceOnboardingDeviceConnected
    is OnboardingState.WiFiDetails -> Screen.DeviceOnboardingWiFiDetails
    is OnboardingState.Provisioning -> Screen.DeviceOnboardingProvisionDevice
    is OnboardingState.Success -> Screen.DeviceOnboardingSuccess
}

@Composable
private fun trackAnalytics(childViewState: OnboardingState, analyticsProvider: AnalyticsProvider) {
    // The lifecycle of the view model whose state is being composed.
    val lifecycle = defaultPlatformLifecycle()
    // Keyed on the step, so changes inside one step track no new screen.
    val screen = remember(childViewState) { derivedStateOf { childViewState.toAnalyticsScreen() } }.value
    // Tracked again on every resume and whenever the step changes.
    LaunchedEffect(lifecycle, screen) {
        // repeat runs the block each time the lifecycle starts and cancels it when it stops. A
        // change of screen relaunches the effect with the new value.
        lifecycle.repeat {
            TrackAnalyticsAction(screen, analyticsProvider).run()
        }
    }
}
