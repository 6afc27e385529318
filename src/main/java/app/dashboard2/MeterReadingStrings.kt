package app.dashboard2

/**
 * The titles of the submit meter reading dashboard card, by meter kind.
 */
object MeterReadingStrings {
    val dumbMeterTitle: Int = R.string.submit_meter_reading_dumb_meter_title
    val smartMeterTitle: Int = R.string.submit_meter_reading_smart_meter_title
}
