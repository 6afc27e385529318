package app.devicemanagement

import app.resources.R

/**
 * The drawable resources of the Wi-Fi change and device set-up screens, by the names those screens use.
 */
object ChangeWiFiIcons {
    val SUCCESS_ILLUSTRATION: Int = R.drawable.change_wifi_success_illustration
    val i: Int = R.drawable.change_wifi_i
    val icon: Int = R.drawable.change_wifi_icon
    val intro: Int = R.drawable.change_wifi_intro
    val locationDisabledIllustration: Int = R.drawable.change_wifi_location_disabled_illustration
    val locationPermissionIllustration: Int = R.drawable.change_wifi_location_permission_illustration
    val success: Int = R.drawable.change_wifi_success
}
