/*
 * Describes meter reading failures as either a read-date error with a text message or a reading
 * error tied to an index.
 */
package app.meterreading

sealed class MeterReadingError {
    data class ReadAtError(val message: String) : MeterReadingError()
    /**
     * The detail is free text for value problems, or a fixed gas or electricity high or low flag
     * with no message.
     */
    data class ReadingError(val index: Int, val message: ReadingErrorDetail) : MeterReadingError() {
        sealed class ReadingErrorDetail {
            data class ValueDetail(val message: String) : ReadingErrorDetail()
            data object GasHighDetail : ReadingErrorDetail()
            data object ElectricityHighDetail : ReadingErrorDetail()
            data object ElectricityLowDetail : ReadingErrorDetail()
            data object GasLowDetail : ReadingErrorDetail()
        }
    }
}
