package app.meterreading

import dm.t

/**
 * Italy and the UK carry one Int reading. Germany carries one item per register, so validation can
 * fail per index only there.
 */
sealed interface MeterReadingInput {
    data class Germany(
        val readAt: t,
        val accountNumber: String,
        val meterId: String,
        val readings: List<MeterReadingItem>
    ) : MeterReadingInput

    data class Italy(
        val readAt: t,
        val accountNumber: String,
        val meterId: String,
        val reading: Int
    ) : MeterReadingInput

    data class UnitedKingdom(
        val readAt: t,
        val mxpn: String,
        val serial: String,
        val reading: Int
    ) : MeterReadingInput
}
