package hardware

import ej.FeatureFlag

/**
 * Feature flag to turn the biometric app lock on or off.
 * this is disabled by default.
 */
object BiometricLockSetting : FeatureFlag("biometric_lock_enabled", default = false)
