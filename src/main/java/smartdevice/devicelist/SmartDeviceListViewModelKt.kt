/*
 * Drives a Bluetooth device-list screen as Compose state: buildViewState holds one ViewState and
 * changes it only through a reducer-style update callback. One effect turns BleSession events into
 * state changes via handleEvent. Another turns screen events (refresh, device pick, factory-reset
 * help, support email) into session calls and state changes. A single search job is kept in
 * remembered state; each start cancels the previous one and hands the new job back through a
 * callback. Coroutines launched here run in effect scopes, so they are cancelled when the
 * composable leaves composition.
 */
package smartdevice.devicelist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.analytics3.AnalyticsEvent.OHMSetupFactoryResetHelpClicked
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.ble.BleSession
import app.ble.ConnectionState.Connected
import app.ble.ConnectionState.Connecting
import app.ble.ConnectionState.Disconnected
import app.ble.ConnectionState.Unknown
import app.ble.ConnectionState.Error
import app.ble.ConnectionState.Failed
import app.ble.ConnectionState.Offline
import app.ble.DeviceEvent
import app.ble.DeviceEvent.CharacteristicsWriteFailure
import app.ble.DeviceEvent.CharacteristicsWriteSuccess
import app.ble.DeviceEvent.NonceReadFailure
import app.ble.DeviceEvent.NonceReadSuccess
import app.ble.DeviceEvent.ConnectionStateUpdated
import app.ble.DeviceEvent.DevicesFound
import app.ble.DeviceEvent.NoEvent
import app.ble.DeviceEvent.SearchStateChanged
import app.ble.SearchState
import app.ble.SearchState.Completed
import app.ble.SearchState.Idle
import app.ble.SearchState.Searching
import app.ble.SearchState.Stopped
import app.ble.SearchState.TimedOut
import app.ble.observeDeviceState
import app.devices2.DeviceType
import app.devices2.DeviceType.HeatpumpController
import app.devices2.DeviceType.OHM
import app.mvi.rememberPlatformLifecycle
import app.mvi.repeat
import app.async.Async
import faq.Email
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import smartdevice.devicelist.SmartDeviceListViewModel.Event
import smartdevice.devicelist.SmartDeviceListViewModel.Event.DeviceSelected
import smartdevice.devicelist.SmartDeviceListViewModel.Event.OnDeviceListJourneyComplete
import smartdevice.devicelist.SmartDeviceListViewModel.Event.OnEmailSupportClick
import smartdevice.devicelist.SmartDeviceListViewModel.Event.OnFactoryResetModalHelpDone
import smartdevice.devicelist.SmartDeviceListViewModel.Event.OnFactoryResetModalHelpTapped
import smartdevice.devicelist.SmartDeviceListViewModel.Event.OnRefreshClick
import smartdevice.devicelist.SmartDeviceListViewModel.ViewState
import support.EmailBuilder

/**
 * Used when the device-list journey ends: marks the connection Offline and drops the connected
 * device, leaving the found devices and search state as they were.
 */
private fun idleDeviceState(it: ViewState): ViewState = it.copy(deviceConnectionState = Offline, connectedDevice = null)

/**
 * Replaces the tracked search job with one that waits delayMs and then calls stopBroadcastSearch
 * for this device type's model code. The caller receives the new job through
 * onSearchDevicesJobChanged and must store it for the next cancel.
 */
private fun startRetrySearch(
    coroutineScope: CoroutineScope,
    deviceType: DeviceType,
    deviceManager: BleSession,
    searchDevicesJob: Job?,
    onSearchDevicesJobChanged: (Job) -> Unit,
    delayMs: Long = 0L,
) {
    // Cancelling first keeps at most one pending search job; a cancelled job still inside its
    // delay never reaches the session call.
    searchDevicesJob?.cancel()
    coroutineScope.launch {
        delay(delayMs)
        deviceManager.stopBroadcastSearch(modelCode(deviceType))
    }.let {
        onSearchDevicesJobChanged(it)
    }
}

/**
 * Same job handling as startRetrySearch, but the launched job calls startBroadcastSearch; with the
 * default delayMs of 0, the call happens as soon as the coroutine runs.
 */
private fun startSearch(
    coroutineScope: CoroutineScope,
    deviceType: DeviceType,
    deviceManager: BleSession,
    searchDevicesJob: Job?,
    onSearchDevicesJobChanged: (Job) -> Unit,
    delayMs: Long = 0L,
) {
    searchDevicesJob?.cancel()
    coroutineScope.launch {
        delay(delayMs)
        deviceManager.startBroadcastSearch(modelCode(deviceType))
    }.let {
        onSearchDevicesJobChanged(it)
    }
}

private fun handleDeviceState(
    coroutineScope: CoroutineScope,
    deviceType: DeviceType,
    deviceManager: BleSession,
    state: SearchState,
    searchDevicesJob: Job?,
    onSearchDevicesJobChanged: (Job) -> Unit,
    update: ((ViewState) -> ViewState) -> Unit,
) {
    // The state is recorded before acting on it, so the screen shows Stopped, TimedOut or
    // ScanFailed even though those branches only cancel the job.
    update { it.copy(deviceSearchState = state) }
    when (state) {
        is Searching -> startSearch(coroutineScope, deviceType, deviceManager, searchDevicesJob, onSearchDevicesJobChanged)
        is Stopped, is TimedOut, is SearchState.ScanFailed -> {
            // Cancelling the tracked job stops a delayed start or stop, queued by an earlier call,
            // from running after the scan has ended.
            searchDevicesJob?.cancel()
        }
        Idle, Completed -> {}
    }
}

@Composable
private fun buildViewState(
    flow: Flow<Event>,
    deviceType: DeviceType,
    deviceManager: BleSession,
    analyticsScreen: AnalyticsScreen,
    emailAddress: Email.Address,
    emailSubject: Email.Subject,
    emailBody: (
        androidVersionName: String,
        androidApiLevel: String,
        deviceManufacturer: String,
        deviceModel: String,
        bleDeviceId: String?,
    ) -> Email.Body,
    emailBuilder: EmailBuilder,
    analyticsProvider: AnalyticsProvider,
): ViewState {
    // Kept outside ViewState because it only serves to cancel the previous search job; remember
    // keeps it across recompositions.
    var searchDevicesJob by remember { mutableStateOf<Job?>(null) }

    val lifecycle = rememberPlatformLifecycle()

    LaunchedEffect(lifecycle) {
        // Keyed on lifecycle, so the screen-tracking loop restarts if rememberPlatformLifecycle
        // returns a different object.
        lifecycle.repeat { analyticsProvider.trackScreen(analyticsScreen) }
    }

    var state by remember { mutableStateOf(ViewState()) }

    // Remembered once, yet it reads state through the delegate on each call, so every reducer
    // receives the latest ViewState rather than the one present when the lambda was created.
    val update: ((ViewState) -> ViewState) -> Unit = remember {
        { reducer ->
            state = reducer(state)
        }
    }

    // Keyed on Unit, so observation and the first search start once per entry into composition and
    // are cancelled when it leaves.
    LaunchedEffect(Unit) {
        deviceManager.observeDeviceState()
            .onEach { event ->
                handleEvent(
                    coroutineScope = this,
                    deviceType = deviceType,
                    deviceManager = deviceManager,
                    searchDevicesJob = searchDevicesJob,
                    onSearchDevicesJobChanged = { searchDevicesJob = it },
                    event = event,
                    update = update,
                )
            }
            .launchIn(this)

        // launchIn returns at once, so this initial search starts right after the observer is
        // launched, without waiting for any event.
        startSearch(this, deviceType, deviceManager, searchDevicesJob, onSearchDevicesJobChanged = { searchDevicesJob = it })
    }

    // Keyed on flow: a new event flow cancels this collector and starts collecting the new one.
    LaunchedEffect(flow) {
        flow.collect {
            when (it) {
                OnRefreshClick -> {
                    // Clear previous UI state before searching again
                    update { ViewState() }

                    startRetrySearch(this, deviceType, deviceManager, searchDevicesJob, onSearchDevicesJobChanged = { searchDevicesJob = it })
                }

                is DeviceSelected -> {
                    // Only asks the session to connect; the resulting Connecting, Connected,
                    // Failed or Error state reaches ViewState through handleEvent.
                    deviceManager.connectDevice(device = it.device)
                }

                is OnDeviceListJourneyComplete -> update(::idleDeviceState)

                is OnFactoryResetModalHelpTapped -> {
                    analyticsProvider.trackEvent(OHMSetupFactoryResetHelpClicked)
                    update { it.copy(isFactoryResetModalVisible = true) }
                }

                is OnFactoryResetModalHelpDone -> {
                    // Resetting email to Async(null) discards any email built by an earlier
                    // support click.
                    update { it.copy(isFactoryResetModalVisible = false, email = Async(null)) }

                    // With delayMs = 500, the session call waits half a second and is skipped if
                    // another search job replaces this one first.
                    startRetrySearch(this, deviceType, deviceManager, searchDevicesJob, onSearchDevicesJobChanged = { searchDevicesJob = it }, delayMs = 500)
                }

                is OnEmailSupportClick -> launch {
                    // Runs in its own child coroutine so the collector can take the next event
                    // while the email is built; bleDeviceId is null when the session has no device
                    // or that device has no id.
                    val bleDeviceId = deviceManager.device?.deviceId?.value

                    val email = emailBuilder.buildEmail(emailAddress, emailSubject, emailBody, bleDeviceId)

                    update { it.copy(email = Async(email)) }
                }
            }
        }
    }

    return state
}

/**
 * Public entry point; forwards every argument unchanged to buildViewState and returns its current
 * ViewState.
 */
@Composable
fun viewState(
    flow: Flow<Event>,
    deviceType: DeviceType,
    deviceManager: BleSession,
    analyticsScreen: AnalyticsScreen,
    emailAddress: Email.Address,
    emailSubject: Email.Subject,
    emailBody: (
        androidVersionName: String,
        androidApiLevel: String,
        deviceManufacturer: String,
        deviceModel: String,
        bleDeviceId: String?,
    ) -> Email.Body,
    emailBuilder: EmailBuilder,
    analyticsProvider: AnalyticsProvider,
): ViewState = buildViewState(
    flow,
    deviceType,
    deviceManager,
    analyticsScreen,
    emailAddress,
    emailSubject,
    emailBody,
    emailBuilder,
    analyticsProvider,
)

/**
 * A when expression with no else branch, so adding a DeviceType fails to compile until it gets a
 * model code here; both search helpers send this code to the session.
 */
private fun modelCode(deviceType: DeviceType) = when (deviceType) {
    HeatpumpController -> "OCTO-COSYHUB"
    OHM -> "OCTO-CADLITE"
}

/**
 * Routes one session event: search-state changes go to handleDeviceState, found devices replace
 * the list, and connection updates set deviceConnectionState and decide connectedDevice.
 */
private fun handleEvent(
    coroutineScope: CoroutineScope,
    deviceType: DeviceType,
    deviceManager: BleSession,
    searchDevicesJob: Job?,
    onSearchDevicesJobChanged: (Job) -> Unit,
    event: DeviceEvent,
    update: ((ViewState) -> ViewState) -> Unit,
) {
    when (event) {
        is SearchStateChanged -> handleDeviceState(coroutineScope, deviceType, deviceManager, event.state, searchDevicesJob, onSearchDevicesJobChanged, update)

        is DevicesFound -> {
            // The search is marked Completed as soon as a DevicesFound event arrives, whatever
            // devices it holds, without waiting for a SearchStateChanged event.
            update { it.copy(devices = event.devices, deviceSearchState = Completed) }
        }

        is ConnectionStateUpdated -> {
            val state = event.state
            // Only Connected sets a device; Failed, Error, Disconnected and Unknown clear it,
            // while Offline and Connecting keep whatever device was set before.
            when (state) {
                is Offline -> update { it.copy(deviceConnectionState = state) }
                is Connecting -> update { it.copy(deviceConnectionState = state) }
                is Failed -> update { it.copy(deviceConnectionState = state, connectedDevice = null) }
                is Error -> update { it.copy(deviceConnectionState = state, connectedDevice = null) }
                is Connected -> update { it.copy(deviceConnectionState = state, connectedDevice = state.device) }
                // Neither is a connection, so no device is kept as connected.
                is Disconnected, is Unknown -> update { it.copy(deviceConnectionState = state, connectedDevice = null) }
            }
        }

        is NoEvent -> Unit

        // Write and nonce results belong to the set-up steps after this list.
        is CharacteristicsWriteSuccess, is CharacteristicsWriteFailure, is NonceReadSuccess, is NonceReadFailure -> Unit
    }
}
