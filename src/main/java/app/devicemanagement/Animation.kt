package app.devicemanagement

import app.resources.R

/**
 * The animations of the permission pages, by the names those pages use.
 */
object Animation {
    val ANDROID_SETTINGS: Int = R.raw.device_management_android_settings
}
