/*
 * Exception whose message names the UUID of the characteristic that failed to be written.
 */
package app.ble

import java.util.UUID

class CharacteristicWriteException(characteristicId: UUID) : BluetoothOperationException("Failed to write characteristic $characteristicId")
