/*
 * Models three request shapes, each with a read date: account and meter with several register
 * items, account and meter with one integer reading, or mxpn and serial with one integer reading.
 */
package app.meterreading

import kotlinx.datetime.LocalDate

sealed interface MeterReadingInput {
    data class AccountReadingsInput(
        val readAt: LocalDate,
        val accountNumber: String,
        val meterId: String,
        val readings: List<MeterReadingItem>
    ) : MeterReadingInput

    data class AccountReadingInput(
        val readAt: LocalDate,
        val accountNumber: String,
        val meterId: String,
        val reading: Int
    ) : MeterReadingInput

    data class SerialReadingInput(
        val readAt: LocalDate,
        val mxpn: String,
        val serial: String,
        val reading: Int
    ) : MeterReadingInput
}
