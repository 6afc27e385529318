/*
 * Gives the Wi-Fi change and device setup screens their string resource ids under short names.
 * Each value is an Android R.string id, not text: a screen turns it into words through the app's
 * resources, so wording changes belong in the string resources, not here. The object holds no
 * other state, and its values are fixed once the object is first accessed.
 */
package app.devicemanagement

import app.resources.R

/**
 * The string resources of the Wi-Fi change and device set-up screens, by the names those screens use.
 */
object ChangeWiFiStrings {
    val ACTION: Int = R.string.change_wifi_action
    /**
     * Each resource name is change_wifi_ plus the property name in snake case. Here WiFi becomes
     * wi_fi, which gives change_wifi_change_wi_fi_connection_lost_message.
     */
    val ChangeWiFiConnectionLostMessage: Int = R.string.change_wifi_change_wi_fi_connection_lost_message
    val ChangeWiFiConnectionLostTitle: Int = R.string.change_wifi_change_wi_fi_connection_lost_title
    val Ok: Int = R.string.change_wifi_ok
    /**
     * This is the same resource as successTitle below, so editing change_wifi_success_title
     * changes the text behind both names.
     */
    val SUCCESS_TITLE: Int = R.string.change_wifi_success_title
    val b: Int = R.string.change_wifi_b
    val body: Int = R.string.change_wifi_body
    val buttonText: Int = R.string.change_wifi_button_text
    val c: Int = R.string.change_wifi_c
    val chargerDetails: Int = R.string.change_wifi_charger_details
    val contactSupport: Int = R.string.change_wifi_contact_support
    val continueButton: Int = R.string.change_wifi_continue_button
    val d: Int = R.string.change_wifi_d
    /**
     * The disconnected trio and the disconnection trio below are six separate resources. Their
     * names differ by only a few letters, so check which one is meant.
     */
    val disconnectedButton: Int = R.string.change_wifi_disconnected_button
    val disconnectedMessage: Int = R.string.change_wifi_disconnected_message
    val disconnectedTitle: Int = R.string.change_wifi_disconnected_title
    val disconnectionConfirm: Int = R.string.change_wifi_disconnection_confirm
    val disconnectionMessage: Int = R.string.change_wifi_disconnection_message
    val disconnectionTitle: Int = R.string.change_wifi_disconnection_title
    val done: Int = R.string.change_wifi_done
    val e: Int = R.string.change_wifi_e
    val f: Int = R.string.change_wifi_f
    val failedMessage: Int = R.string.change_wifi_failed_message
    val failedTitle: Int = R.string.change_wifi_failed_title
    val g: Int = R.string.change_wifi_g
    val goToSettings: Int = R.string.change_wifi_go_to_settings
    val grantPermission: Int = R.string.change_wifi_grant_permission
    val inProgressTitle: Int = R.string.change_wifi_in_progress_title
    val introButton: Int = R.string.change_wifi_intro_button
    val introDescription: Int = R.string.change_wifi_intro_description
    val introTitle: Int = R.string.change_wifi_intro_title
    val locationPermissionDescription: Int = R.string.change_wifi_location_permission_description
    val locationPermissionTitle: Int = R.string.change_wifi_location_permission_title
    val locationServicesDisabledDescription: Int = R.string.change_wifi_location_services_disabled_description
    val locationServicesDisabledTitle: Int = R.string.change_wifi_location_services_disabled_title
    val octopusCareBody: Int = R.string.change_wifi_octopus_care_body
    val otherStepWithSharedUnderline: Int = R.string.change_wifi_other_step_with_shared_underline
    val permissionDisabledDescription: Int = R.string.change_wifi_permission_disabled_description
    val permissionDisabledTitle: Int = R.string.change_wifi_permission_disabled_title
    val provisioningFailedSubtitle: Int = R.string.change_wifi_provisioning_failed_subtitle
    val provisioningInProgress: Int = R.string.change_wifi_provisioning_in_progress
    /**
     * A caller that formats this string must pass arguments that match the placeholders in its
     * resource text.
     */
    val provisioningProgressFormat: Int = R.string.change_wifi_provisioning_progress_format
    val retry: Int = R.string.change_wifi_retry
    /**
     * retry and retryLabel point at two separate resources, so their texts can differ.
     */
    val retryLabel: Int = R.string.change_wifi_retry_label
    val settingsHeader: Int = R.string.change_wifi_settings_header
    val sharedUnderlinedPart: Int = R.string.change_wifi_shared_underlined_part
    val standardBody: Int = R.string.change_wifi_standard_body
    val stepUnderlinedPart: Int = R.string.change_wifi_step_underlined_part
    val stepWithSharedUnderline: Int = R.string.change_wifi_step_with_shared_underline
    val stepWithUnderline: Int = R.string.change_wifi_step_with_underline
    val successBody: Int = R.string.change_wifi_success_body
    val successButton: Int = R.string.change_wifi_success_button
    val successDescription: Int = R.string.change_wifi_success_description
    /**
     * This is the same id as SUCCESS_TITLE above, so either name gives the same text.
     */
    val successTitle: Int = R.string.change_wifi_success_title
    val t: Int = R.string.change_wifi_t
    val title: Int = R.string.change_wifi_title
    /**
     * The fields are in ASCII order of their names, capitals before lowercase; a new entry placed
     * in that order stays easy to find.
     */
    val wifiSettings: Int = R.string.change_wifi_wifi_settings
}
