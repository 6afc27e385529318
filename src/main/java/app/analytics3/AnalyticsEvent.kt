/*
 * Defines a closed set of singleton analytics events. Each one carries a fixed event-name string
 * that is handed up to the base event type in app.analytics4, so callers pick an event by
 * referring to its object rather than spelling names by hand.
 */
package app.analytics3

/**
 * Being sealed, this class has a fixed set of direct subclasses known at compile time, so a when
 * over them can be exhaustive. The eventName given here is also passed to the parent constructor.
 */
sealed class AnalyticsEvent(override val eventName: String) : app.analytics4.AnalyticsEvent(eventName) {

    data object DalvozaDashboard : AnalyticsEvent("dalvoza_view_points_dashboard")

    data object ConvertOctopointsTapped : AnalyticsEvent("dalvoza_convert_octopoints_tapped")

    data object DalvozaOpenIneligibility : AnalyticsEvent("dalvoza_open_ineligibility")

    data object ViewOffer : AnalyticsEvent("dalvoza_view_offer")

    data object ViewOfferGroup : AnalyticsEvent("dalvoza_view_offer_group")

    data object ShoptopusTapped : AnalyticsEvent("dalvoza_shoptopus_tapped")

    data object DalvozaNoticeClicked : AnalyticsEvent("dalvoza_notice_clicked")

    data object DalvozaNoticeView : AnalyticsEvent("dalvoza_notice_view")

    data object NordeVioCustomerHelpTapped : AnalyticsEvent("dalvoza_rewards_customer_help_tapped")

    data object OctopusCareOpen : AnalyticsEvent("octopus_care_open")

    data object OEDeviceWiFiScreenConnectionFailure : AnalyticsEvent("oe_device_wifi_screen_connection_failure")

    data object OEDeviceWiFiScreenSSIDClicked : AnalyticsEvent("oe_device_wifi_screen_ssid_clicked")

    /**
     * The name that gets recorded comes from the string argument, not from the object's name, so
     * renaming an object leaves the sent event unchanged.
     */
    data object LordeRioDashboardButtonClicked : AnalyticsEvent("fan_club_dashboard_button_clicked")

    data object OHMSetupEvreLioOpen : AnalyticsEvent("ohm_setup_property_picker")

    data object OHMSetupFactoryResetHelpClicked : AnalyticsEvent("ohm_factory_reset_help_clicked")

    data object HeatpumpSetupEvreLioOpen : AnalyticsEvent("heatpump_setup_property_picker")

    data object HeatpumpDynamicCardClicked : AnalyticsEvent("heatpump_controls_dynamic_card_clicked")

    data object DevicesOECosyQuickActionClicked : AnalyticsEvent("devices_cosy_quick_action_clicked")

    data object DevicesOEChargeQuickActionClicked : AnalyticsEvent("devices_charger_quick_action_clicked")

    data object DevicesOESoldeLiaQuickActionClicked : AnalyticsEvent("devices_home_mini_quick_action_clicked")

}
