/*
 * Holds string resource ids as Ints, not text; each is read from R once, and callers resolve it to
 * text.
 */
package billing.summary

/**
 * The string resources of the billing summary card, by the names the card uses.
 */
object StringKeys {
    val heldStatement: Int = R.string.bill_summary_held_statement
    val heldStatementDialogMessage: Int = R.string.bill_summary_held_statement_dialog_message
    val ok: Int = R.string.bill_summary_ok
    val weekly: Int = R.string.bill_summary_weekly
    val everyWeeks: Int = R.string.bill_summary_every_weeks
    val startDate: Int = R.string.bill_summary_start_date
    val monthly: Int = R.string.bill_summary_monthly
    val everyMonths: Int = R.string.bill_summary_every_months
    val dayOfMonth: Int = R.string.bill_summary_day_of_month
    val plannedPayment: Int = R.string.bill_summary_planned_payment
    /**
     * requestRefund and konbini use ids without the bill_summary_ prefix the other keys share.
     */
    val requestRefund: Int = R.string.request_refund_button
    val cantRequestRefund: Int = R.string.bill_summary_cant_request_refund
    val konbini: Int = R.string.payment_method_konbini
    val paymentSettings: Int = R.string.bill_summary_payment_settings
    val oneOffPayment: Int = R.string.bill_summary_one_off_payment
    val currentBalance: Int = R.string.bill_summary_current_balance
}
