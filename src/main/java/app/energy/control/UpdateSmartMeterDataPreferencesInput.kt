package app.energy.control

/**
 * allowReadingsAnalysis has a default; the other two fields must be given.
 */
data class UpdateSmartMeterDataPreferencesInput(
  val accountNumber: String,
  val readingFrequency: SmartMeterReadingFrequency,
  val allowReadingsAnalysis: M4.X_2<Boolean> = M4.X_2.a_2.b,
)
