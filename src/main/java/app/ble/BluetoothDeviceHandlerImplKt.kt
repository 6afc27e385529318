/*
 * Helpers for the scan step: one builds scan filters from a device name and service UUIDs, the
 * other runs a caller-supplied scan until its first result or a timeout.
 */
package app.ble

import java.util.UUID
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The name filter always comes first, followed by one filter per service, so two services plus a
 * name gives three filters.
 */
fun buildDeviceFilters(services: List<UUID>, gattDeviceName: String): List<androidx.bluetooth.ScanFilter> {
  val deviceWithNameFilter = androidx.bluetooth.ScanFilter(deviceName = gattDeviceName)
  val deviceWithServiceUUIDFilters =
    services.map { androidx.bluetooth.ScanFilter(serviceUuid = it) }
  return listOf(deviceWithNameFilter) + deviceWithServiceUUIDFilters
}

/**
 * first() stops collecting after the first emitted result; if the timeout passes first,
 * ScanTimeoutException reports the device name and timeout.
 */
suspend fun <Result> awaitFirstMatchingBluetoothDevice(
  scanFilters: List<androidx.bluetooth.ScanFilter>,
  gattDeviceName: String,
  timeout: Duration,
  scan: (List<androidx.bluetooth.ScanFilter>) -> Flow<Result>
): Result {
  return withTimeoutOrNull(timeout) {
    scan(scanFilters).first()
  } ?: throw ScanTimeoutException(gattDeviceName, timeout)
}
