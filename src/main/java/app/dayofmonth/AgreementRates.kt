/*
 * Gives the payment screens of this package their string resource ids under short names. These
 * cover the top-up success screen and the update-direct-debit flow, including its scheme titles,
 * amount validation messages and failure reasons. Each property holds only an id from
 * app.resources.R, and the screens resolve the text themselves.
 */
package app.dayofmonth

import app.resources.R

/**
 * The string resources of the payment screens in this package (top-up success, direct debit), by the names those screens use.
 */
object AgreementRates {
    /**
     * Top-up success screen texts, including the reconnect-meter link and its sentence.
     */
    val goBackButtonText: Int = R.string.payment_success_go_back_button_text
    val headerImageDescription: Int = R.string.payment_success_header_image_description
    val reconnectMeterLinkText: Int = R.string.payment_success_reconnect_meter_link_text
    val reconnectMeterText: Int = R.string.payment_success_reconnect_meter_text
    /**
     * Confirmation texts shown after a direct debit update.
     */
    val updateSuccessTitle: Int = R.string.update_direct_debit_update_success_title
    val updateSuccessMessage: Int = R.string.update_direct_debit_update_success_message
    val updateDirectDebitButton: Int = R.string.update_direct_debit_update_direct_debit_button
    /**
     * One title per direct debit scheme: ACH, BACS/BECS, Koza Furikae and SEPA.
     */
    val achTitle: Int = R.string.update_direct_debit_ach_title
    val bacsBecsTitle: Int = R.string.update_direct_debit_bacs_becs_title
    val kozaFurikaeTitle: Int = R.string.update_direct_debit_koza_furikae_title
    val sepaTitle: Int = R.string.update_direct_debit_sepa_title
    /**
     * Summary lines for the current amount, the new payment and the payment day, plus the edit
     * label.
     */
    val currentPaymentAmount: Int = R.string.update_direct_debit_current_payment_amount
    val newPaymentSummary: Int = R.string.update_direct_debit_new_payment_summary
    val paymentDaySummary: Int = R.string.update_direct_debit_payment_day_summary
    val editPaymentDay: Int = R.string.update_direct_debit_edit_payment_day
    /**
     * The how-is-this-calculated title and its message form a pair.
     */
    val howIsThisCalculated: Int = R.string.update_direct_debit_how_is_this_calculated
    val howIsThisCalculatedMessage: Int = R.string.update_direct_debit_how_is_this_calculated_message
    val paymentChangeNoticeTitle: Int = R.string.update_direct_debit_payment_change_notice_title
    val paymentChangeNoticeMessage: Int = R.string.update_direct_debit_payment_change_notice_message
    val paymentAmountLabel: Int = R.string.update_direct_debit_payment_amount_label
    /**
     * Amount field validation: one message for a minimum and one for a range.
     */
    val amountMinimumError: Int = R.string.update_direct_debit_amount_minimum_error
    val amountRangeError: Int = R.string.update_direct_debit_amount_range_error
    /**
     * Failure reasons of the update, one resource each, listed alphabetically by name.
     */
    val failureAccountInDebit: Int = R.string.update_direct_debit_failure_account_in_debit
    val failureAccountNumberFormat: Int = R.string.update_direct_debit_failure_account_number_format
    val failureAmountMustCoverUsage: Int = R.string.update_direct_debit_failure_amount_must_cover_usage
    val failureAmountTooHigh: Int = R.string.update_direct_debit_failure_amount_too_high
    val failureAmountTooLow: Int = R.string.update_direct_debit_failure_amount_too_low
    val failureBusinessAccount: Int = R.string.update_direct_debit_failure_business_account
    val failureDateNotInRange: Int = R.string.update_direct_debit_failure_date_not_in_range
    val failureInvalidData: Int = R.string.update_direct_debit_failure_invalid_data
    val failureNoSchedules: Int = R.string.update_direct_debit_failure_no_schedules
    val failureRequiresApproval: Int = R.string.update_direct_debit_failure_requires_approval
    val failureUnexpected: Int = R.string.update_direct_debit_failure_unexpected
    /**
     * Recommended amount texts, plain and reduced.
     */
    val recommendedAmount: Int = R.string.update_direct_debit_recommended_amount
    val reducedRecommendedAmount: Int = R.string.update_direct_debit_reduced_recommended_amount
}
