package fendaza

/**
 * The string resources of the meter reading history screen, by the names the screen uses.
 */
object FendaZaStrings {
    val headerTitle: Int = R.string.fenda_za_header_title
    val dateColumnTitle: Int = R.string.fenda_za_date_column_title
    val usageDataType: Int = R.string.fenda_za_usage_data_type
    val secondaryDataType: Int = R.string.fenda_za_secondary_data_type
    val electricity: Int = R.string.fenda_za_electricity
    val gas: Int = R.string.fenda_za_gas
    val water: Int = R.string.fenda_za_water
    val readingHeaderFormat: Int = R.string.fenda_za_reading_header_format
    val consumptionHeaderFormat: Int = R.string.fenda_za_consumption_header_format
    val errorTitle: Int = R.string.fenda_za_error_title
    val errorMessage: Int = R.string.fenda_za_error_message
}
