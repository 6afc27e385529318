package dashboard

/**
 * The icons of the dashboard's quick-action buttons, one per quick action.
 */
object QuickActionIcons {
    val submitMeterReading: Int = R.drawable.quick_action_submit_meter_reading
    val latestBill: Int = R.drawable.quick_action_latest_bill
    val makePayment: Int = R.drawable.quick_action_make_payment
    val requestRefund: Int = R.drawable.quick_action_request_refund
    val tariffs: Int = R.drawable.quick_action_tariffs
}
