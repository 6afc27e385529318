/*
 * Groups resource ids under nested string and drawable objects whose snake_case names match the
 * app's R fields one to one, so a screen reads Res.string.x where it would have read R.string.x.
 * Each val copies an Int id from app.resources.R; nothing here loads text or images.
 */
package devicemanagement2

import app.resources.R

/**
 * The string and drawable resources of the device search, pairing and Wi-Fi screens, by the names
 * those screens use.
 */
object Res {
    /**
     * The explicit import makes R here mean app.resources.R rather than this package's own R
     * object, whose drawable holds only ill_loading_screen_tablet; without the import these
     * lookups would no longer resolve.
     */
    object string {
        val bluetooth_permissions_title: Int = R.string.bluetooth_permissions_title
        val device_search_subtitle: Int = R.string.device_search_subtitle
        val device_search_title: Int = R.string.device_search_title
        val email_address_display: Int = R.string.email_address_display
        val email_body_display: Int = R.string.email_body_display
        val email_subject_display: Int = R.string.email_subject_display
        val factory_reset_item_five: Int = R.string.factory_reset_item_five
        val factory_reset_item_four: Int = R.string.factory_reset_item_four
        val factory_reset_item_one: Int = R.string.factory_reset_item_one
        val factory_reset_item_three: Int = R.string.factory_reset_item_three
        val factory_reset_item_two: Int = R.string.factory_reset_item_two
        val factory_reset_title: Int = R.string.factory_reset_title
        val factory_reset_troubleshooting_title: Int = R.string.factory_reset_troubleshooting_title
        val header_description: Int = R.string.header_description
        val no_devices_found_title: Int = R.string.no_devices_found_title
        val no_devices_title: Int = R.string.no_devices_title
        val ssid_alert_body: Int = R.string.ssid_alert_body
        val ssid_alert_title: Int = R.string.ssid_alert_title
        val troubleshooting_item_one: Int = R.string.troubleshooting_item_one
        val troubleshooting_item_three: Int = R.string.troubleshooting_item_three
        val troubleshooting_item_two: Int = R.string.troubleshooting_item_two
        val troubleshooting_title: Int = R.string.troubleshooting_title
    }

    /**
     * Only these two drawables are here; the header, factory-reset and instructions drawables are
     * in BluetoothPairingIcons.
     */
    object drawable {
        val bluetooth_pairing_icon: Int = R.drawable.bluetooth_pairing_icon
        val connecting_registering: Int = R.drawable.connecting_registering
    }
}
