package app.resources

/**
 * The string resources of the smart-device setup-complete screen, by the names that screen uses.
 */
object Strings {
    val setupCompleteTitle: Int = R.string.smart_device_setup_complete_title
    val ohmSubTitle: Int = R.string.smart_device_setup_complete_ohm_sub_title
    val heatpumpControllerSubTitle: Int = R.string.smart_device_setup_complete_heatpump_controller_sub_title
    val ohmActionButtonText: Int = R.string.smart_device_setup_complete_ohm_action_button_text
    val heatpumpControllerActionButtonText: Int = R.string.smart_device_setup_complete_heatpump_controller_action_button_text
}
