package dashboard

/**
 * The labels of the dashboard's quick-action buttons: the default label of each quick action and
 * its split alternative; Tariffs has a plain and a plan set.
 */
object QuickActionLabels {
    val submitMeterReading: Int = R.string.quick_action_submit_meter_reading
    val submitMeterReadingSplit: Int = R.string.quick_action_submit_meter_reading_split
    val latestBill: Int = R.string.quick_action_latest_bill
    val latestBillSplit: Int = R.string.quick_action_latest_bill_split
    val makePayment: Int = R.string.quick_action_make_payment
    val makePaymentSplit: Int = R.string.quick_action_make_payment_split
    val requestRefund: Int = R.string.quick_action_request_refund
    val requestRefundSplit: Int = R.string.quick_action_request_refund_split
    val tariffs: Int = R.string.quick_action_tariffs
    val tariffsSplit: Int = R.string.quick_action_tariffs_split
    val tariffsPlan: Int = R.string.quick_action_tariffs_plan
    val tariffsPlanSplit: Int = R.string.quick_action_tariffs_plan_split
}
