/*
 * Exception whose message names the UUID of the characteristic whose write timed out.
 */
package app.ble

import java.util.UUID

class CharacteristicWriteTimeoutException(characteristicId: UUID) : BluetoothOperationException("Timed out writing characteristic $characteristicId")
