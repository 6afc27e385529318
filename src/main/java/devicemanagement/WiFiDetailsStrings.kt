/*
 * Holds Android string resource ids as plain Int vals on a singleton object, so screens can use
 * short names instead of the generated R.string field names. Each value is copied from
 * app.resources.R when the object is first used. The vals hold only ids, so a screen must still
 * turn them into text, for example with stringResource, and a wrong id shows the wrong text rather
 * than failing to compile.
 */
package devicemanagement

import app.resources.R

/**
 * The string resources of the heat pump Wi-Fi details, provisioning and pairing screens, by the names
 * those screens use.
 */
object WiFiDetailsStrings {
    /**
     * The vals are sorted alphabetically by name, not in the order any screen shows them, so a new
     * entry goes in its alphabetical place.
     */
    val bluetoothPermissionsNotice: Int = R.string.wifi_details_bluetooth_permissions_notice
    val connectionLostConfirm: Int = R.string.wifi_details_connection_lost_confirm
    val connectionLostMessage: Int = R.string.wifi_details_connection_lost_message
    val connectionLostTitle: Int = R.string.wifi_details_connection_lost_title
    val description: Int = R.string.wifi_details_description
    val deviceSearchingMessage: Int = R.string.wifi_details_device_searching_message
    val deviceSearchingTitle: Int = R.string.wifi_details_device_searching_title
    val disconnectionBody: Int = R.string.wifi_details_disconnection_body
    val disconnectionTitle: Int = R.string.wifi_details_disconnection_title
    val headerLogoDescription: Int = R.string.wifi_details_header_logo_description
    val noDevicesFound: Int = R.string.wifi_details_no_devices_found
    val pairingInstructionsAction: Int = R.string.wifi_details_pairing_instructions_action
    val pairingInstructionsBody: Int = R.string.wifi_details_pairing_instructions_body
    val pairingInstructionsTitle: Int = R.string.wifi_details_pairing_instructions_title
    val provisioningFinished: Int = R.string.wifi_details_provisioning_finished
    val provisioningTitle: Int = R.string.wifi_details_provisioning_title
    val retryButton: Int = R.string.wifi_details_retry_button
    val ssidAlertBody: Int = R.string.wifi_details_ssid_alert_body
    val ssidAlertTitle: Int = R.string.wifi_details_ssid_alert_title
    /**
     * The form's own title; a separate resource from the connection-lost, disconnection,
     * provisioning, ssid-alert and wifi-alert titles in this object.
     */
    val title: Int = R.string.wifi_details_title
    val troubleshootingFirstStep: Int = R.string.wifi_details_troubleshooting_first_step
    val troubleshootingHeading: Int = R.string.wifi_details_troubleshooting_heading
    val troubleshootingSecondStep: Int = R.string.wifi_details_troubleshooting_second_step
    val wifiAlertMessage: Int = R.string.wifi_details_wifi_alert_message
    val wifiAlertTitle: Int = R.string.wifi_details_wifi_alert_title
}
