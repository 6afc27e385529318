/*
 * Turns the security screen's event flow into a ViewState during composition. When the feature
 * flag is off, buildViewState returns a state with no availability and the lock off, and starts no
 * effects. Otherwise it re-reads lock availability each time lifecycle.repeat runs its block,
 * saves lock selections to the settings store, re-reads availability after a failed unlock, and
 * sends an analytics event for each selection. Only an Available result subscribes to the stored
 * enabled flag through biometricsAvailableState; Unavailable or unknown availability reports the
 * lock as off.
 */
package biometrics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import mvi.currentPlatformLifecycle
import mvi.repeat
import biometriclock.BiometricLockSettings
import biometriclock.LockStateProvider
import featureflags.FeatureFlagManager
import hardware.BiometricAvailability
import hardware.BiometricLockSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun viewStateOf(events: Flow<SecurityViewModel.Event>,
                featureFlagManager: FeatureFlagManager,
                biometricsAvailabilityProvider: LockStateProvider,
                securitySettingsRepository: BiometricLockSettings,
                analyticsProvider: AnalyticsProvider,
                logger: AppLogger
): SecurityViewModel.ViewState {
    return buildViewState(events,featureFlagManager, biometricsAvailabilityProvider, securitySettingsRepository, analyticsProvider, logger)
}

@Composable
fun biometricsAvailableState(securitySettings: BiometricLockSettings, logger: AppLogger): SecurityViewModel.ViewState {
    // Keying remember on securitySettings keeps the same flow across recompositions, so collection
    // does not restart. collectAsState shows false until the first value arrives.
    val isLockOn by remember(securitySettings) {
        // An error from the settings flow is logged and replaced by a final false, so the screen
        // shows the lock as off instead of failing.
        securitySettings.observeEnabled().catch {
            logger.logError(Throwable("Unable to set the biometrics unlock setting"))
            emit(false)
        }
    }.collectAsState(false)

    return SecurityViewModel.ViewState(BiometricAvailability.Available, isLockOn)
}

/**
 * Tracks each change of the biometric lock selection as an analytics event.
 */
@Composable
private fun trackAnalytics(events: Flow<SecurityViewModel.Event>,
                           analyticsProvider: AnalyticsProvider) {
    // The effect is keyed on events, so a new flow instance cancels the old collection and starts
    // a new one.
    LaunchedEffect(events) {
        events.filterIsInstance<SecurityViewModel.Event.SelectBiometricsLock>()
            .collect {
                when (it.isOn) {
                    true -> analyticsProvider.sendEvent(AnalyticsEvent.UserActivatedBiometrics)
                    false -> {
                        analyticsProvider.sendEvent(AnalyticsEvent.UserDeactivatedBiometrics)
                    }
                }

            }
    }
}

@Composable
private fun buildViewState(events: Flow<SecurityViewModel.Event>,
                           featureFlagManager: FeatureFlagManager,
                           biometricsAvailabilityProvider: LockStateProvider,
                           securitySettingsRepository: BiometricLockSettings,
                           analyticsProvider: AnalyticsProvider,
                           logger: AppLogger
): SecurityViewModel.ViewState {

    // With the flag off, the function returns here, so no availability query, settings write or
    // analytics collection is set up.
    if (!featureFlagManager.isEnabled(BiometricLockSetting)) return SecurityViewModel.ViewState(null, false)

    // Null means availability is still unknown, which the final when maps to (null, false).
    val availability = remember(biometricsAvailabilityProvider) { mutableStateOf<BiometricAvailability?>(null) }
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle, biometricsAvailabilityProvider, availability) {
        lifecycle.repeat {
            availability.value = biometricsAvailabilityProvider.getLockSettings()
        }
    }

    // Events are collected here and separately in trackAnalytics, each inside its own
    // LaunchedEffect.
    LaunchedEffect(events, biometricsAvailabilityProvider, availability, securitySettingsRepository) {
        events.collect { event ->
            when (event) {
                is SecurityViewModel.Event.SelectBiometricsLock -> {
                    securitySettingsRepository.setEnabled(event.isOn)
                }

                is SecurityViewModel.Event.BiometricUnlockFailed -> {
                    securitySettingsRepository.setEnabled(event.settingLockOn)
                    // Availability is re-read right away rather than at the next lifecycle.repeat
                    // run.
                    availability.value = biometricsAvailabilityProvider.getLockSettings()
                }
            }
        }
    }
    trackAnalytics(events, analyticsProvider)

    // For example, Unavailable gives ViewState(Unavailable, false), and the stored setting is not
    // read.
    return when (availability.value) {
        is BiometricAvailability.Available -> biometricsAvailableState(securitySettingsRepository, logger)
        is BiometricAvailability.Unavailable -> SecurityViewModel.ViewState(availability.value, false)
        null -> SecurityViewModel.ViewState(null, false)
    }
}
