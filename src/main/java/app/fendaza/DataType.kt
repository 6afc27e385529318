package app.fendaza

/**
 * Which table the history screen shows; FendaZaViewState starts on READINGS.
 */
enum class DataType {
    USAGE,
    READINGS
}
