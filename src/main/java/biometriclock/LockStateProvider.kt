/*
 * Supplies a BiometricAvailability value through a single getter.
 */
package biometriclock

import hardware.BiometricAvailability

/**
 * @suppress
 */
interface LockStateProvider {
  fun getLockSettings(): BiometricAvailability
}
