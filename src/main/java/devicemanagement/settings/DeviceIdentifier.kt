package devicemanagement.settings

import app.resources.R

/**
 * The string resources of the device management settings screen (section titles and row labels),
 * by the names that screen uses.
 */
object DeviceIdentifier {
    val addDeviceTitle: Int = R.string.device_management_settings_add_device_title
    val cadDeviceTitle: Int = R.string.device_management_settings_cad_device_title
    val chargerDeviceTitle: Int = R.string.device_management_settings_charger_device_title
    val mainSectionTitle: Int = R.string.device_management_settings_main_section_title
    val settingsSectionTitle: Int = R.string.device_management_settings_settings_section_title
}
