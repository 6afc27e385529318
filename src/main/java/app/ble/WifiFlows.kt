/*
 * Extension functions that expose a BleSession's holders as flows of device events, Wi-Fi events,
 * Wi-Fi states and write progress.
 */
package app.ble

import kotlinx.coroutines.flow.Flow

fun BleSession.observeDeviceState(): Flow<DeviceEvent> {
    return connectionState.observeEvents()
}

fun BleSession.observeWifiEvents(): Flow<WifiEvent> {
    return scanState.wifiEvents
}

fun BleSession.observeWifiStates(): Flow<ConnectionState2> {
    return scanState.wifiStates
}

fun BleSession.observeWriteProgress(): Flow<WriteProgressState> {
    return events.progressFlow
}
