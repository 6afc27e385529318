package devicemanagement

import app.resources.R

/**
 * The animation resources of the device search screens, by the names those screens use.
 */
object CertificateBundle {
    val deviceSearchingAnimation: Int = R.raw.device_management_device_searching
}
