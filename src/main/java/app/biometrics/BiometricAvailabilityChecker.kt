/*
 * Asks the platform BiometricManager whether a weak biometric or the device credential can
 * authenticate, and maps the returned status code to a BiometricAvailability value for
 * LockStateProvider callers.
 */
package app.biometrics

import androidx.biometric.BiometricManager
import biometriclock.LockStateProvider
import hardware.BiometricAvailability
import hardware.BiometricUnavailableReason

class BiometricAvailabilityChecker(
  private val biometricManager: BiometricManager
) : LockStateProvider {

  override fun getLockSettings(): BiometricAvailability {
    // The two authenticator flags are joined with or, so success means either a weak biometric or
    // the screen lock credential can be used.
    return when (
      biometricManager.canAuthenticate(
        BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
      )
    ) {
      BiometricManager.BIOMETRIC_SUCCESS ->
        BiometricAvailability.Available
      BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
        BiometricAvailability.Unavailable(BiometricUnavailableReason.HARDWARE_UNAVAILABLE)
      BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
        BiometricAvailability.Unavailable(BiometricUnavailableReason.NOT_ENROLLED)
      BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
        BiometricAvailability.Unavailable(BiometricUnavailableReason.NO_HARDWARE)
      // These two codes map to UNKNOWN, the same as any unlisted code reaching the else branch.
      BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
      BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED ->
        BiometricAvailability.Unavailable(BiometricUnavailableReason.UNKNOWN)
      else ->
        BiometricAvailability.Unavailable(BiometricUnavailableReason.UNKNOWN)
    }
  }
}
