/*
 * allowReadingsAnalysis defaults to Optional.Absent, so it is left unsent unless explicitly set.
 */
package app.energy.control

import com.apollographql.apollo.api.Optional

data class UpdateSmartMeterDataPreferencesInput(
  val accountNumber: String,
  val readingFrequency: SmartMeterReadingFrequency,
  val allowReadingsAnalysis: Optional<Boolean?> = Optional.Absent,
)
