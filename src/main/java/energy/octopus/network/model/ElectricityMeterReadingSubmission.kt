/*
 * Models an electricity meter reading submission as a sealed interface with one data class per
 * country, so callers can match every case exhaustively; each variant narrows the type of the
 * meter identifier.
 */
package energy.octopus.network.model

import bt.d_2
import kotlinx.datetime.LocalDate

sealed interface ElectricityMeterReadingSubmission {
    val meterIdentifier: d_2
    val readAt: LocalDate

    data class UnitedKingdom(
        override val meterIdentifier: d_2.g_2,
        override val readAt: LocalDate,
        val readings: List<ReadingSubmission.UnitedKingdom>,
    ) : ElectricityMeterReadingSubmission

    /**
     * Unlike the UnitedKingdom variant, this one also carries an account number.
     */
    data class Germany(
        override val meterIdentifier: d_2.c_2,
        override val readAt: LocalDate,
        val accountNumber: String,
        val readings: List<ReadingSubmission.Germany>,
    ) : ElectricityMeterReadingSubmission
}
