package app.dashboard

/**
 * The strings of the shared dashboard items, by the names the items use.
 */
object DashboardStrings {
    val smartMeterInterestTitle: Int = R.string.smart_meter_interest_title
    val smartMeterBookingDescription: Int = R.string.smart_meter_booking_description
}
