package cydabex

import resources.R

/**
 * The string resources of the heat pump settings screen, by the names the screen uses.
 */
internal object MviViewState2 {
    val screenTitle: Int = R.string.heatpump_settings_title
    val smartControlTitle: Int = R.string.heatpump_settings_smart_control_title
    val wifiTitle: Int = R.string.change_wifi_title
    val belmeTiaTitle: Int = R.string.heatpump_settings_belme_tia_title
    val renameHeatingZonesTitle: Int = R.string.rename_heating_zones_title
}
