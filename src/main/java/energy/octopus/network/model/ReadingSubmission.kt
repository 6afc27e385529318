/*
 * A reading to submit, tied to a register ID for UnitedKingdom or a register OBIS code for
 * Germany.
 */
package energy.octopus.network.model

sealed interface ReadingSubmission {
    val reading: Int

    data class UnitedKingdom(
        override val reading: Int,
        val registerId: String,
    ) : ReadingSubmission

    data class Germany(
        override val reading: Int,
        val registerObisCode: String,
    ) : ReadingSubmission
}
