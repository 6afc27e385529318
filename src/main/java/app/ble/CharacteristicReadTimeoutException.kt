/*
 * Raised with the UUID of a characteristic whose read timed out.
 */
package app.ble

import java.util.UUID

class CharacteristicReadTimeoutException(characteristicId: UUID) :
    BluetoothOperationException("Timed out reading characteristic $characteristicId")
