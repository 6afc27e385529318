/*
 * Declares a stored on/off flag for the biometric lock, readable directly or as a Flow.
 */
package biometriclock

import kotlinx.coroutines.flow.Flow
import nn.AuthStateHolder

/**
 * @suppress
 */
interface BiometricLockSettings : AuthStateHolder {
  fun isEnabled(): Boolean
  fun setEnabled(isOn: Boolean)
  fun observeEnabled(): Flow<Boolean>
}
