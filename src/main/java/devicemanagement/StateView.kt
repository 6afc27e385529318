package devicemanagement

import app.resources.R

/**
 * The drawable resources of the device-management frame and pairing screens, by the names those screens use.
 */
object StateView {
    val headerLogo: Int = R.drawable.device_management_header_logo
    val pairingInstructionsIllustration: Int = R.drawable.device_management_pairing_instructions_illustration
}
