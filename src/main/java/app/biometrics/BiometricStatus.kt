/*
 * Turns hardware-level BiometricAvailability into a BiometricSettingStatus with toStatus.
 * statusText then maps that status to a localized string, and it can only be called inside
 * composition.
 */
package app.biometrics

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.biometrics.resources.R
import hardware.BiometricAvailability
import hardware.BiometricUnavailableReason

@Composable
fun BiometricSettingStatus.statusText(): String = when (this) {
  BiometricSettingStatus.Available -> stringResource(R.string.status_available)
  BiometricSettingStatus.NotEnrolled -> stringResource(R.string.status_not_enrolled)
  BiometricSettingStatus.NoHardware -> stringResource(R.string.status_no_hardware)
  BiometricSettingStatus.HardwareUnavailable -> stringResource(R.string.status_hardware_unavailable)
  // Placeholder yields an empty string instead of a resource lookup.
  BiometricSettingStatus.Placeholder -> ""
}

fun BiometricAvailability.toStatus(): BiometricSettingStatus = when (this) {
  BiometricAvailability.Available -> BiometricSettingStatus.Available
  is BiometricAvailability.Unavailable -> when (reason) {
    BiometricUnavailableReason.NOT_ENROLLED ->
      BiometricSettingStatus.NotEnrolled
    BiometricUnavailableReason.NO_HARDWARE ->
      BiometricSettingStatus.NoHardware
    // The settings status has no unknown state, so UNKNOWN is shown the same as hardware
    // unavailable.
    BiometricUnavailableReason.HARDWARE_UNAVAILABLE,
    BiometricUnavailableReason.UNKNOWN ->
      BiometricSettingStatus.HardwareUnavailable
  }
}
