/*
 * Models a gas meter reading submission as one interface with a variant per country, and each
 * variant narrows the shared meter identifier to its own subtype.
 */
package energy.octopus.network.model

import bt.d_2
import kotlinx.datetime.LocalDate

interface GasMeterReadingSubmission {
    val readAt: LocalDate
    val meterIdentifier: d_2

    data class UnitedKingdom(
        override val meterIdentifier: d_2.g_2,
        override val readAt: LocalDate,
        val reading: Int,
    ) : GasMeterReadingSubmission

    /**
     * The German variant carries an account number and a list of readings.
     */
    data class Germany(
        override val readAt: LocalDate,
        override val meterIdentifier: d_2.c_2,
        val accountNumber: String,
        val readings: List<ReadingSubmission.Germany>,
    ) : GasMeterReadingSubmission
}
