/*
 * Backs the biometric lock flag with one Boolean entry in Settings, which reads as false when it
 * is absent.
 */
package biometriclock

import kotlinx.coroutines.flow.Flow
import com.russhwolf.settings.Settings
import uc.observeBoolean

internal class BiometricLockSettingsImpl(private val settings: Settings) : BiometricLockSettings {

  private val key =
    "use_biometric_lock"

  override fun isEnabled(): Boolean =
    settings.getBoolean(key, false)

  override fun setEnabled(isOn: Boolean) =
    settings.putBoolean(key, isOn)

  override fun observeEnabled(): Flow<Boolean> =
    observeBoolean(settings, key, false)

  /**
   * Clearing writes false rather than removing the key, so isEnabled returns false either way.
   */
  override fun clear() =
    settings.putBoolean(key, false)
}
