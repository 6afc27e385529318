/*
 * Scan timeout exception whose message includes the target device name and the timeout Duration.
 */
package app.ble

import kotlin.time.Duration

class ScanTimeoutException(
    private val deviceName: String,
    private val timeout: Duration
) : BluetoothOperationException(
    "Timed out scanning for $deviceName after: $timeout"
)
