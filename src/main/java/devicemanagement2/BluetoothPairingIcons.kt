package devicemanagement2

import app.resources.R

/**
 * The drawable resources of the in-home device frame, by the names its screens use.
 */
object BluetoothPairingIcons {
    val header: Int = R.drawable.bluetooth_pairing_header
    val factoryReset: Int = R.drawable.bluetooth_pairing_factory_reset
    val instructions: Int = R.drawable.bluetooth_pairing_instructions
}
