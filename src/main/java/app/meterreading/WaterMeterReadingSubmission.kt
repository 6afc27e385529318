package app.meterreading

import kotlinx.datetime.LocalDate

/**
 * Represents a WaterMeterReadingSubmission
 * This data class encapsulates the information about a water
 * meter reading submission, including the submission kind.
 */
public data class WaterMeterReadingSubmission(
    /** The account number associated with the water meter reading */
    public val accountNumber: String,
    /** The meter ID for the water meter */
    public val meterId: String,
    /** The date when the reading was taken */
    public val readingDate: LocalDate,
    /** The value in cubic metres of the reading */
    public val valueCubicMetres: Double,
) {
    /** comment for the reading, always empty */
    public val comment: String = ""

    /** shows the reason for the reading */
    public val submissionKind: MeterReadingReason = MeterReadingReason.ROUTINE
}
