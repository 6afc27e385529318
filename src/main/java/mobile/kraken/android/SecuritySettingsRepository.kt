package mobile.kraken.android

import biometriclock.BiometricLockSettings
import javax.inject.Inject

/**
 * The app lock is the biometric lock the user turns on in the security settings.
 */
class SecuritySettingsRepository @Inject constructor(
    private val biometricLockSettings: BiometricLockSettings,
) {
    fun isAppLockEnabled(): Boolean = biometricLockSettings.isEnabled()
}
