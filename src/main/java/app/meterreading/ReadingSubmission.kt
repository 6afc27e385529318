/*
 * Models submitted readings, each with a read date: by account and meter with register items, or
 * by mxpn and serial with register identifiers.
 */
package app.meterreading

import kotlinx.datetime.LocalDate

sealed interface ReadingSubmission {
    data class AccountReadingSubmission(
        val readAt: LocalDate,
        val accountNumber: String,
        val meterId: String,
        val readings: List<MeterReadingItem>
    ) : ReadingSubmission

    data class SerialReadingSubmission(
        val readAt: LocalDate,
        val mxpn: String,
        val serial: String,
        val readings: List<RegisterIdentifier>
    ) : ReadingSubmission
}
