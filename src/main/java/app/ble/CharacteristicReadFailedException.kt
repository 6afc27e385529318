/*
 * Raised with a characteristic name when reading it fails.
 */
package app.ble

class CharacteristicReadFailedException(characteristicName: String) :
    BluetoothOperationException("Failed to read characteristics $characteristicName")
