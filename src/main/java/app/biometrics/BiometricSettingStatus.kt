/*
 * Availability states shown in settings, plus a Placeholder with no text.
 */
package app.biometrics

enum class BiometricSettingStatus {
  Placeholder,
  Available,
  NotEnrolled,
  NoHardware,
  HardwareUnavailable
}
