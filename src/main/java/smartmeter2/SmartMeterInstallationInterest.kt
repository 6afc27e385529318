/*
 * Recorded interest answer, null when none exists, plus whether booking time slots are available.
 */
package smartmeter2

data class SmartMeterInstallationInterest(
    val smartMeterInterest: SmartMeterInterest?,
    val hasInstallationTimeSlots: Boolean,
)
