package devicemanagement2

import app.resources.R

/**
 * The string resources of the Bluetooth pairing screens (the pairing instructions and the pairing
 * progress), by the names those screens use.
 */
object BluetoothPairingStrings {
    val instructionsTitle: Int = R.string.bluetooth_pairing_instructions_title
    val instructionsBody: Int = R.string.bluetooth_pairing_instructions_body
    val instructionsContinue: Int = R.string.bluetooth_pairing_instructions_continue
    val titleRes: Int = R.string.bluetooth_pairing_title
    val messageRes: Int = R.string.bluetooth_pairing_message
}
