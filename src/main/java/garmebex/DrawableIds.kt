/*
 * Holds the Android drawable resource IDs for flex device status pictures under the names the
 * image mapper looks them up by. Each name is its resource name without the flex_device_ prefix,
 * kept in snake case so it reads the same as the resource. The entries are in alphabetical order.
 */
package garmebex

/**
 * The pictures of a flex device's status, by the names the image mapper uses.
 */
object DrawableIds {
    /**
     * The values are resource IDs, not images. They are resolved when drawn, so this object holds
     * no bitmaps.
     */
    val adjust_temperature: Int = R.drawable.flex_device_adjust_temperature
    val battery_idle: Int = R.drawable.flex_device_battery_idle
    val boosting: Int = R.drawable.flex_device_boosting
    val charging: Int = R.drawable.flex_device_charging
    val charging_plug: Int = R.drawable.flex_device_charging_plug
    val check_mark_filled: Int = R.drawable.flex_device_check_mark_filled
    val connection_paused: Int = R.drawable.flex_device_connection_paused
    val discharging: Int = R.drawable.flex_device_discharging
    val disconnected: Int = R.drawable.flex_device_disconnected
    val electrical_bolt_off: Int = R.drawable.flex_device_electrical_bolt_off
    val electrical_bolt_on: Int = R.drawable.flex_device_electrical_bolt_on
    val exclamation_mark_triangle: Int = R.drawable.flex_device_exclamation_mark_triangle
    val export: Int = R.drawable.flex_device_export
    val finish_sign_up: Int = R.drawable.flex_device_finish_sign_up
    val grid: Int = R.drawable.flex_device_grid
    val hang_in_there: Int = R.drawable.flex_device_hang_in_there
    val home: Int = R.drawable.flex_device_home
    val idle: Int = R.drawable.flex_device_idle
    val not_plugged_in: Int = R.drawable.flex_device_not_plugged_in
    val ready_for_test: Int = R.drawable.flex_device_ready_for_test
    val save_money: Int = R.drawable.flex_device_save_money
    val setup_complete: Int = R.drawable.flex_device_setup_complete
    val smart_charging_in_progress: Int = R.drawable.flex_device_smart_charging_in_progress
    val smart_charging_off: Int = R.drawable.flex_device_smart_charging_off
    val smart_control_ready: Int = R.drawable.flex_device_smart_control_ready
    val solar_connected: Int = R.drawable.flex_device_solar_connected
    val something_wrong: Int = R.drawable.flex_device_something_wrong
    val sun: Int = R.drawable.flex_device_sun
    val test_charge_failed: Int = R.drawable.flex_device_test_charge_failed
    val test_tube: Int = R.drawable.flex_device_test_tube
    /**
     * Everything here is a drawable. The loading spinner animation is a raw resource and is kept
     * separately in LottieIds.
     */
    val testing: Int = R.drawable.flex_device_testing
}
