/*
 * Pairing timeout exception whose message includes the device name and the timeout Duration.
 */
package app.ble

import kotlin.time.Duration

class PairingTimeoutException(
    private val deviceName: String,
    private val timeout: Duration
) : BluetoothOperationException(
    "Time out pairing for $deviceName after: $timeout",
)
