/*
 * Holds a reading on an optional date, mapping each register to a string value.
 */
package energy.octopus.network.model

import kotlinx.datetime.LocalDate

data class Reading(
    val date: LocalDate?,
    val value: Map<Register, String>,
) {
    /**
     * Register keys are the single Usage object or a Reading named by key, and equal keys share
     * one map entry.
     */
    sealed interface Register {
        object Usage : Register

        data class Reading(val key: String) : Register
    }
}
