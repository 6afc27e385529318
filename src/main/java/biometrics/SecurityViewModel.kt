/*
 * Acts as the view model for the biometric lock security screen. It takes a flow of user events
 * and produces a ViewState by passing that flow, together with its injected flag, availability,
 * settings, analytics and logging dependencies, to viewStateOf.
 */
package biometrics

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import biometriclock.BiometricLockSettings
import biometriclock.LockStateProvider
import featureflags.FeatureFlagManager
import hardware.BiometricAvailability
import kotlinx.coroutines.flow.Flow

class SecurityViewModel(private val featureFlagManager: FeatureFlagManager,
                                 private val biometricsAvailabilityProvider: LockStateProvider,
                                 private val securitySettingsRepository: BiometricLockSettings,
                                 private val analyticsProvider: AnalyticsProvider,
                                 private val logger: AppLogger) : ComposeViewModel<SecurityViewModel.Event, SecurityViewModel.ViewState>() {
    /**
     * biometricsProvisioningStatus is null when the feature flag is off or availability has not
     * been read yet.
     */
    data class ViewState(val biometricsProvisioningStatus: BiometricAvailability?, val isBiometricLockOn: Boolean)

    sealed class Event {
        data class SelectBiometricsLock(val isOn: Boolean) : Event()
        /**
         * settingLockOn is written back to the stored setting, and availability is then re-read.
         */
        data class BiometricUnlockFailed(val settingLockOn: Boolean) : Event()
    }

    @Composable
    override fun viewState(events: Flow<Event>): ViewState {
        return viewStateOf(events, featureFlagManager, biometricsAvailabilityProvider, securitySettingsRepository, analyticsProvider, logger)
    }
}
