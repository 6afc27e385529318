/*
 * Raised with the UUID of a characteristic that could not be located.
 */
package app.ble

import java.util.UUID

class CharacteristicNotFoundException(characteristicId: UUID) :
    BluetoothOperationException("Characteristic $characteristicId couldn't be found")
