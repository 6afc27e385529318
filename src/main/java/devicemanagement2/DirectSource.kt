package devicemanagement2

import app.resources.R

/**
 * The animation resource of the in-home device's provisioning screen, by the name that screen uses.
 */
object DirectSource {
    val animationRes: Int = R.raw.bluetooth_pairing_provisioning
}
