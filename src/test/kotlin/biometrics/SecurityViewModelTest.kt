/*
 * Builds SecurityViewModel over a biometric availability checker, a lock setting kept in shared
 * preferences and a feature-flag set, with Robolectric's BiometricManager shadow deciding what the
 * device offers. Each test sets up the device and the stored setting first, then opens the screen,
 * checks the view state and closes the runner at the end.
 */
package biometrics

import android.content.Context
import android.hardware.biometrics.BiometricManager as PlatformBiometricManager
import androidx.biometric.BiometricManager
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.biometrics.BiometricAvailabilityChecker
import app.biometrics.BiometricSettingStatus
import app.biometrics.toStatus
import biometriclock.BiometricLockSettingsImpl
import com.russhwolf.settings.SharedPreferencesSettings
import hardware.BiometricAvailability
import hardware.BiometricUnavailableReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** J7 (rules; the job is AccountJobsTest.j7): what the security settings offer without usable biometrics or the flag. */
@RunWith(RobolectricTestRunner::class)
class SecurityViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each call builds new settings over the same security preferences, so a value stored before
     * the screen opens is the one it reads, and a read after a dispatch sees what the view model
     * stored.
     */
    private fun lockSettings() = BiometricLockSettingsImpl(SharedPreferencesSettings(context.getSharedPreferences("security", 0)))

    /**
     * Sets whether the platform biometric service's shadow reports that authentication is
     * possible; the checker reads it through BiometricManager.from(context).
     */
    private fun deviceHasBiometrics(has: Boolean) =
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(PlatformBiometricManager::class.java)).setCanAuthenticate(has)

    private fun screen(flags: String = """{"biometric_lock_enabled": true}""") = ScreenViewModelRunner(
        SecurityViewModel(
            featureFlags(flags),
            BiometricAvailabilityChecker(BiometricManager.from(context)),
            lockSettings(),
            CompositeAnalyticsProvider(emptyList()),
            FailOnErrorLogger,
        ),
    )

    @Test
    fun withoutBiometricHardwareTheLockReadsOffEvenIfStoredOn() {
        // Stored on first, yet the expected state has the lock off because the device has no
        // hardware.
        lockSettings().setEnabled(true)
        deviceHasBiometrics(false)
        val screen = screen()
        screen.awaitState { it.biometricsProvisioningStatus != null }
        assertEquals(
            SecurityViewModel.ViewState(BiometricAvailability.Unavailable(BiometricUnavailableReason.NO_HARDWARE), false),
            screen.state,
        )
        screen.close()
    }

    @Test
    fun aDeviceWithNothingEnrolledIsToldToEnrol() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(PlatformBiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            // The shadow answers with the result code set here.
            setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        }
        val screen = screen()
        val shown = screen.awaitState { it.biometricsProvisioningStatus != null }
        // toStatus turns the reported availability into NotEnrolled, and the lock stays off.
        assertEquals(BiometricSettingStatus.NotEnrolled, shown.biometricsProvisioningStatus!!.toStatus())
        assertFalse(shown.isBiometricLockOn)
        screen.close()
    }

    @Test
    fun withTheFlagOffNothingIsOfferedOrStored() {
        deviceHasBiometrics(true)
        val screen = screen(flags = "{}")
        // Asks to turn the lock on while the flag is off: the state keeps no availability and the
        // lock off, and nothing is written.
        screen.dispatch(SecurityViewModel.Event.SelectBiometricsLock(true))
        assertEquals(SecurityViewModel.ViewState(null, false), screen.state)
        assertFalse(lockSettings().isEnabled())
        screen.close()
    }
}
