/*
 * Holds the Android string resource IDs for the flex device status card under short names, so the
 * card's code does not spell out the long R.string names. Each property name is its resource name
 * without the flex_device_status_ prefix, in camel case. The values are IDs that are resolved to
 * text for the current locale when they are shown, not the text itself.
 */
package garmebex

/**
 * The string resources of the flex device status card (its title, messages, buttons and hints), by
 * the names the card uses.
 */
object BillingViewState {
    val deviceStatusTitle: Int = R.string.flex_device_status_title
    /**
     * From here through ctaResolve, the cta resources label the card's buttons, and errorCardCta
     * is the one tied to the error card.
     */
    val errorCardCta: Int = R.string.flex_device_status_error_card_cta
    val ctaStartTest: Int = R.string.flex_device_status_cta_start_test
    val ctaFinishSignUp: Int = R.string.flex_device_status_cta_finish_sign_up
    val ctaStopOrDisable: Int = R.string.flex_device_status_cta_stop_or_disable
    val ctaSwitchSmartControlOn: Int = R.string.flex_device_status_cta_switch_smart_control_on
    val ctaResolve: Int = R.string.flex_device_status_cta_resolve
    /**
     * The card's only hint resource. It sits among the button labels but is not one of them.
     */
    val hintStartTestInfo: Int = R.string.flex_device_status_hint_start_test_info
    /**
     * The card's only error text. Every property below it is a status message.
     */
    val errorGeneric: Int = R.string.flex_device_status_error_generic
    /**
     * From here to the end, each property is one status message. Adding a message means adding the
     * string resource and its property together.
     */
    val messageCharging: Int = R.string.flex_device_status_message_charging
    val messageDischarging: Int = R.string.flex_device_status_message_discharging
    val messageDischargingToHome: Int = R.string.flex_device_status_message_discharging_to_home
    val messageDischargingToGrid: Int = R.string.flex_device_status_message_discharging_to_grid
    val messageChargingViaSolar: Int = R.string.flex_device_status_message_charging_via_solar
    val messageChargingViaGrid: Int = R.string.flex_device_status_message_charging_via_grid
    val messageSetupComplete: Int = R.string.flex_device_status_message_setup_complete
    val messageIdle: Int = R.string.flex_device_status_message_idle
    val messageTestChargeProgress: Int = R.string.flex_device_status_message_test_charge_progress
    val messageBumpCharging: Int = R.string.flex_device_status_message_bump_charging
    val messageAwaitingTestChargeStart: Int = R.string.flex_device_status_message_awaiting_test_charge_start
    val messageLostConnection: Int = R.string.flex_device_status_message_lost_connection
    val messageTormeVik: Int = R.string.flex_device_status_message_torme_vik
    val messageConnected: Int = R.string.flex_device_status_message_connected
    val messageSmartControlReady: Int = R.string.flex_device_status_message_smart_control_ready
    val messageTestChargeNotAvailable: Int = R.string.flex_device_status_message_test_charge_not_available
    val messageSmartControlNotAvailable: Int = R.string.flex_device_status_message_smart_control_not_available
    val messageTestChargeFailed: Int = R.string.flex_device_status_message_test_charge_failed
    val messageConnectionInProgress: Int = R.string.flex_device_status_message_connection_in_progress
    val messageSmartControl: Int = R.string.flex_device_status_message_smart_control
    val messageSmartControlOff: Int = R.string.flex_device_status_message_smart_control_off
    val messageDisconnected: Int = R.string.flex_device_status_message_disconnected
}
