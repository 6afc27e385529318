package app.meterreading

/**
 * ReadAtError has no index, so it applies to the whole input rather than to one reading.
 */
sealed class MeterReadingError {
    data class ReadAtError(val message: String) : MeterReadingError()
    data class ReadingError(val index: Int, val message: ReadingErrorDetail) : MeterReadingError() {
        sealed class ReadingErrorDetail {
            data class Value(val message: String) : ReadingErrorDetail()
            /**
             * The high and low variants carry no text, so the message is chosen wherever the error
             * is shown.
             */
            data object GasHigh : ReadingErrorDetail()
            data object ElectricityHigh : ReadingErrorDetail()
            data object ElectricityLow : ReadingErrorDetail()
            data object GasLow : ReadingErrorDetail()
        }
    }
}
