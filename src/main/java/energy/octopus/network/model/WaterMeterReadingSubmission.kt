/*
 * Carries one water meter reading for submission, valued in cubic metres.
 */
package energy.octopus.network.model

import v30.p_2

data class WaterMeterReadingSubmission(
    val accountNumber: String,
    val meterId: String,
    val readingDate: p_2,
    val valueCubicMetres: Double,
) {

    var skipHoldChecks: Boolean = false
        private set

    /**
     * Declared outside the constructor, so every instance keeps these defaults and equals ignores
     * them.
     */
    val notes: String = ""

    val reason: ReadingReasonChoices = ReadingReasonChoices.ROUTINE
}
