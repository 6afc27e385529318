/*
 * Pairs a characteristic UUID with the bytes to write to it.
 */
package app.ble

import java.util.UUID

data class BleWriteData(val characteristic: UUID, val value: ByteArray)
