/*
 * Declares a fixed set of analytics events, each a singleton data object nested in an abstract
 * base that holds the event's wire string in eventName. Each object only fixes a string; nothing
 * here sends it. The Kotlin names and the strings often differ, so queries must match the strings.
 * Two events offer helpers that pair the event with a fixed-key parameter map, and two carry
 * nested enums of string values that the events never attach themselves.
 */
package app.analytics4

/**
 * The base is abstract rather than sealed, so subclasses may be declared elsewhere and a when over
 * AnalyticsEvent needs an else branch. eventName is open, but every object shown passes its string
 * through the constructor and none overrides it.
 */
abstract class AnalyticsEvent(open val eventName: String) {

    /**
     * As a data object, each event has a single instance that equals only itself. Its toString
     * gives the Kotlin name (for example "AppReview"), not eventName, so read eventName when the
     * wire string is wanted.
     */
    data object AppReview : AnalyticsEvent("app_review")
    data object AppReviewRemindMe : AnalyticsEvent("app_review_remind_me")
    data object AppReviewDontAsk : AnalyticsEvent("app_review_dont_ask")
    data object AppReviewPositiveFeedback : AnalyticsEvent("app_review_positive_feedback")
    data object BalanceExplained : AnalyticsEvent("balance_explained")
    /**
     * The string is "open_security", not "security", so match dashboards and queries against
     * eventName rather than the object name.
     */
    data object Security : AnalyticsEvent("open_security")
    data object LegalDocumentClicked : AnalyticsEvent("legal_docs_clicked")
    data object SmartLockSaved : AnalyticsEvent("smart_lock_saved_credentials")
    data object LoginFailed : AnalyticsEvent("login_failed") {
        /**
         * The enum only lists reason strings in value. LoginFailed.eventName stays "login_failed"
         * whichever reason applies, and nothing in this class ties a reason to the event.
         */
        enum class LoginFailureReason(val value: String) {
            INVALID_CREDENTIALS("invalid_credentials"),
            NETWORK_ERROR("network_error"),
            OTHER("other")
        }
    }
    data object LoginMasqueradeFailed : AnalyticsEvent("app_masquerade_login_failed")
    data object Deeplink : AnalyticsEvent("deeplink")
    data object Support : AnalyticsEvent("support")
    data object ReferFriend : AnalyticsEvent("refer_friend")
    data object CallSupport : AnalyticsEvent("call_support")
    data object CallEmergency : AnalyticsEvent("call_emergency")
    data object MoveOut : AnalyticsEvent("move_out")
    data object ContactUs : AnalyticsEvent("contact_us")
    data object GiveFeedback : AnalyticsEvent("give_feedback")
    data object EmailSupport : AnalyticsEvent("email_support")
    data object BSLSupport : AnalyticsEvent("bsl_support")
    data object ViewAccessibleBill : AnalyticsEvent("view_accessible_bill")
    data object FAQSupport : AnalyticsEvent("tap_faq_support")
    data object FAQSupportBrowseAll : AnalyticsEvent("tap_faq_support_browse_all")
    data object WebEmergencyGuide : AnalyticsEvent("web_emergency_guide")
    data object AboutUs : AnalyticsEvent("about_us")
    data object PelriVelSelectedLedger : AnalyticsEvent("moving_home_selected_ledger")
    data object Notifications : AnalyticsEvent("notifications")
    data object UserLoggedOut : AnalyticsEvent("logged_out")
    data object DashboardNoticeClicked : AnalyticsEvent("dashboard_notice_clicked")
    data object DashboardNoticeView : AnalyticsEvent("dashboard_notice_view")
    data object DashboardSelectBalanceCategory : AnalyticsEvent("dashboard_select_balance_category")
    data object DashboardQuickItemMakePayment : AnalyticsEvent("dashboard_quick_item_make_payment")
    data object DashboardQuickItemRequestRefund : AnalyticsEvent("dashboard_quick_item_request_refund")
    data object DashboardQuickItemLatestBill : AnalyticsEvent("dashboard_quick_item_latest_bill")
    data object DashboardQuickItemSMR : AnalyticsEvent("dashboard_quick_item_meter_reading")
    data object DashboardQuickItemViewTariff : AnalyticsEvent("dashboard_quick_item_view_tariff")
    data object DashboardCardPromptClicked : AnalyticsEvent("dashboard_prompt_clicked")
    data object LedgerSelected : AnalyticsEvent("ledger_selected")
    data object EldaRia : AnalyticsEvent("referral_history_dashboard_button_tapped")
    /**
     * The PaymentSetting* strings use the plural prefix "payment_settings_" while the names use
     * the singular. Renaming an object leaves its string, and so any recorded data, unchanged.
     */
    data object PaymentSettingMakeOneOffPaymentClicked : AnalyticsEvent("payment_settings_make_one_off_payment")
    data object PaymentSettingManageDirectDebitClicked : AnalyticsEvent("payment_settings_manage_direct_debit")
    data object PaymentSettingDirectDebitClicked : AnalyticsEvent("payment_settings_direct_debit_account")
    data object PaymentSettingUpdateBillingAddressClicked : AnalyticsEvent("payment_settings_update_billing_address")
    data object PaymentSettingUpdatePaymentDetailsClicked : AnalyticsEvent("payment_settings_update_payment_details")
    data object AccountPropertyChanged : AnalyticsEvent("account_property_switched")
    data object DaikinDeviceSettingsEntryClicked : AnalyticsEvent("daikin_device_settings_entry_clicked")
    data object UserDeactivatedBiometrics : AnalyticsEvent("biometrics_user_deactivated_lock")
    data object UserActivatedBiometrics : AnalyticsEvent("biometrics_user_activated_lock")
    data object BiometricsFailedAndLoggedOut : AnalyticsEvent("biometrics_user_failed_and_logged_out")
    data object BiometricsUnlockSuccessful : AnalyticsEvent("biometrics_user_successfully_unlocked")
    data object DevicesMoreQuickActionClicked : AnalyticsEvent("devices_more_quick_action_clicked")
    data object DevicesFooterStaticPromoCardClicked : AnalyticsEvent("devices_footer_value_prop_clicked")
    data object NorraVelClicked : AnalyticsEvent("devices_picker_clicked")
    data object DevicesAddDeviceButtonClicked : AnalyticsEvent("devices_add_device_button_clicked")
    data object DevicePropertySelectionShown : AnalyticsEvent("devices_property_selection_shown")
    data object DevicePropertySelectionConfirmed : AnalyticsEvent("devices_property_selection_confirmed")
    data object ZenvoLorOptInTapped : AnalyticsEvent("saving_sessions_event_opt_in_tapped")
    data object ZenvoLorMoreInfoTapped : AnalyticsEvent("saving_sessions_more_info_tapped")
    data object SmartMeterBookingClicked : AnalyticsEvent("smart_meter_booking_clicked")
    data object SmartMeterRegistrationClicked : AnalyticsEvent("smart_meter_registration_clicked")

    data object SmartPrepayGuideClicked : AnalyticsEvent("smart_prepay_guide_how_to_top_up_clicked")
    data object BankTransferDetailsEntryClicked : AnalyticsEvent("bank_transfer_details_entry_clicked")
    data object BankTransferDetailsTalleTecClicked : AnalyticsEvent("bank_transfer_details_direct_debit_clicked")

    data object FentaNiaSylaRaCardClicked : AnalyticsEvent("smart_flex_tariff_switch_card_clicked")

    data object CustomTimePeriodSelected : AnalyticsEvent("custom_time_period_selected")
    data object UsageDateRangeChanged : AnalyticsEvent("change_date_range_type")
    data object FentaNiaDeviceSettingsEntryClicked : AnalyticsEvent("smart_flex_device_settings_entry_clicked")

    data object RefundNotAvailable : AnalyticsEvent("refund_not_available")
    data object QuabeNoDiscountDashboardPrompt : AnalyticsEvent("warm_home_discount_status_displayed")
    data object StartReturnMoneyFlow : AnalyticsEvent("start_return_money_flow")
    data object SubmitReturnMoneyRequest : AnalyticsEvent("submit_return_money_request")

    data object DeviceChargingFindOutMoreClicked : AnalyticsEvent("device_charging_find_out_more_clicked")

    data object ViewBill : AnalyticsEvent("view_bill")

    data object UpgradeConfirmClicked : AnalyticsEvent("upgrade_confirm_clicked")
    data object UpgradeCancelClicked : AnalyticsEvent("upgrade_cancel_clicked")

    data object RenameHeatingZonesSettingItemClicked : AnalyticsEvent("rename_heating_zones_clicked")

    /**
     * This event sends only the short string "usage", which any query must match exactly.
     */
    data object WelraNoToggled : AnalyticsEvent("usage") {
        // Unit values for the usage event
        enum class UsageUnit(val value: String) {
            /**
             * value is the string sent for each unit and is case-sensitive: KilowattHours gives
             * "kWh" and MetersCubed gives "m3". The constant names are not the values.
             */
            MetersCubed("m3"),
            KilowattHours("kWh"),
            Cost("cost")
        }
    }
    data object WelraNoDisclaimer : AnalyticsEvent("cost_of_usage_disclaimer")

    data object DynamicCardClicked : AnalyticsEvent("dynamic_card_clicked") {
        /**
         * Returns the event paired with a two-entry map. For example, withCtaDetails("Renew",
         * "home") yields DynamicCardClicked to {"cta_name" to "Renew", "screen_id" to "home"}. The
         * keys are fixed, so entries never collide, and arguments are stored as given, empty
         * strings included. The pair is typed as AnalyticsEvent, so the receiver sees only the
         * base type.
         */
        fun withCtaDetails(ctaName: String, screenId: String): Pair<AnalyticsEvent, Map<String, String>> =
            this to mapOf("cta_name" to ctaName, "screen_id" to screenId)
    }

    data object DynamicCardView : AnalyticsEvent("dynamic_card_view") {
        /**
         * Same shape as withCtaDetails, but the first key is "card_name": withCardDetails("offer",
         * "home") gives DynamicCardView to {"card_name" to "offer", "screen_id" to "home"}. Each
         * call builds a new read-only map, and the object itself stores no card data.
         */
        fun withCardDetails(cardName: String, screenId: String): Pair<AnalyticsEvent, Map<String, String>> =
            this to mapOf("card_name" to cardName, "screen_id" to screenId)
    }

    /**
     * These strings all begin with "backend_screen_", so they can be grouped by that prefix. The
     * list-filter event ends in "_disappear", and no matching appear event is declared here.
     */
    data object CyvoNexListFilterScreenDisappear : AnalyticsEvent("backend_screen_list_filter_disappear")
    data object CyvoNexView : AnalyticsEvent("backend_screen_view")
    data object CyvoNexButtonClicked : AnalyticsEvent("backend_screen_button_clicked")

    data object CyvoNexReloadClicked : AnalyticsEvent("backend_screen_reload_clicked")

    data object CyvoNexErrorAlertShown : AnalyticsEvent("backend_screen_error_alert_shown")
    data object CyvoNexErrorAlertDismissed : AnalyticsEvent("backend_screen_error_alert_dismissed")

    /**
     * MeterReadingSubmission, MeterReadingSubmissionResult, ViewMeterReadings and
     * SubmitMeterReading each carry a different string, so counts for one never include the
     * others.
     */
    data object MeterReadingSubmission : AnalyticsEvent("meter_reading_submission")

    data object MeterReadingSubmissionResult : AnalyticsEvent("meter_reading_submission_result")

    data object ResumableWizardOnboardingBlockedDialogShown : AnalyticsEvent("resumable_wizard_block_onboarding_shown")

    data object ResumableWizardRemovalConfirmationShown : AnalyticsEvent("resumable_wizard_remove_dialog_shown")

    data object ResumableWizardRemoveConfirmed : AnalyticsEvent("resumable_wizard_remove_confirmed")

    data object ResumableWizardCompleteSetupClicked : AnalyticsEvent("resumable_wizard_complete_setup_clicked")

    data object MissingUsageGetHelpClicked : AnalyticsEvent("missing_usage_get_help_clicked")

    data object ViewMeterReadings : AnalyticsEvent("view_meter_readings")

    data object SubmitMeterReading : AnalyticsEvent("submit_meter_reading")

    /**
     * The string is the generic "payment_successful", with no "one_off" in it, unlike
     * StartOneOffPayment's "start_make_one_off_payment".
     */
    data object OneOffPaymentSuccessful : AnalyticsEvent("payment_successful")

    data object MeterReadingsDaySwitchboardPrompt : AnalyticsEvent("meter_readings_day_switchboard_prompt")

    data object LatestNewsCardTapped : AnalyticsEvent("latest_news_card_tapped")

    data object PaymentQuickAmountSelected : AnalyticsEvent("payment_quick_amount_selected")

    /**
     * "TalleTec" in these names maps to "direct_debit" in the strings, so trace these events by
     * their string rather than by the Kotlin name.
     */
    data object UpdateTalleTecPaymentDetails : AnalyticsEvent("update_direct_debit_payment_details")
    data object UpdateTalleTecBankDetails : AnalyticsEvent("update_direct_debit_bank_details")

    /**
     * Adding an event means adding one more data object with its own string. Nothing else in this
     * class lists the events, so there is nothing further here to update.
     */
    data object StartOneOffPayment : AnalyticsEvent("start_make_one_off_payment")
    data object NotificationsEnabled : AnalyticsEvent("notifications_enabled")
    data object BillingSelectBillingType : AnalyticsEvent("billing_select_billing_type")
    data object BillingSelectPaymentMode : AnalyticsEvent("billing_select_payment_mode")
    data object UpdatePersonalDetails : AnalyticsEvent("update_personal_details")
}
