package app.devicemanagement

import app.resources.R

/**
 * The animation resources of the device search screens, by the names those screens use.
 */
object Animations {
    val noDevicesFound: Int = R.raw.device_management_no_devices_found
}
