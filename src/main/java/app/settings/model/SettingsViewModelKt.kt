/*
 * Builds the settings screen's view state inside composition from an event flow, a feature flag
 * manager and an analytics provider. viewState hands off to buildViewState, which starts screen
 * tracking, collects events into a remembered navigation target and picks the Wi-Fi option from a
 * flag. Both results feed one derivedStateOf that produces a new SettingsViewState when either
 * input state changes. Every function here is composable, so callers must invoke it during
 * composition.
 */
package app.settings.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.featureflags.FeatureFlagManager
import app.flags.ObroVelChangeWifiFlowRebuildFlag
import app.mvi.getLocalPlatformLifecycle
import app.mvi.repeat
import kotlinx.coroutines.flow.Flow

@Composable
fun viewState(
    events: Flow<SettingsEvent>,
    featureFlagManager: FeatureFlagManager,
    analyticsProvider: AnalyticsProvider,
): SettingsViewState {
    return buildViewState(
        events = events,
        featureFlagManager = featureFlagManager,
        analyticsProvider = analyticsProvider,
    )
}


@Composable
private fun produceNavigationState(events: Flow<SettingsEvent>): State<SettingsOption?> {
    val navigationState: MutableState<SettingsOption?> = remember {
        mutableStateOf(null)
    }

    // Keyed on the flow instance: passing a different flow cancels the old collector and starts a
    // new one, while the unkeyed remember keeps the last navigation target.
    LaunchedEffect(key1 = events) {
        events.collect { event ->
            navigationState.value = when (event) {
                is SettingsEvent.SettingsOptionClicked -> event.settingsOption
                // Resetting to null means a later click on the same option is a real state change
                // rather than an equal value being written again.
                SettingsEvent.NavigationComplete -> null
            }
        }
    }

    return navigationState
}

@Composable
private fun produceWiFiSettingsOption(featureFlagManager: FeatureFlagManager): State<SettingsOption> {
    // Keyed on the manager, so a new manager instance builds a fresh derived state.
    return remember(featureFlagManager) {
        derivedStateOf {
            featureFlagManager.wiFiSettingsOption()
        }
    }
}

/**
 * Returns WiFiSettings when ObroVelChangeWifiFlowRebuildFlag is enabled and WiFiSettingsLegacy
 * otherwise.
 */
private fun FeatureFlagManager.wiFiSettingsOption(): SettingsOption = if (
    isEnabled(ObroVelChangeWifiFlowRebuildFlag)
) SettingsOption.WiFiSettings
else SettingsOption.WiFiSettingsLegacy

@Composable
private fun trackAnalytics(analyticsProvider: AnalyticsProvider) {
    val lifecycle = getLocalPlatformLifecycle()

    // Tracking restarts only if the platform lifecycle instance changes.
    LaunchedEffect(key1 = lifecycle) {
        lifecycle.repeat {
            analyticsProvider.trackScreen(Screen.OHMSettings)
        }
    }
}

@Composable
private fun buildViewState(
    events: Flow<SettingsEvent>,
    featureFlagManager: FeatureFlagManager,
    analyticsProvider: AnalyticsProvider,
): SettingsViewState {
    trackAnalytics(analyticsProvider)
    val navigationState = produceNavigationState(events = events)
    val wiFiState = produceWiFiSettingsOption(featureFlagManager)

    // The two State holders stay the same across recompositions, so this derived state is built
    // once, and reading .value makes the caller recompose on changes; settingsOptions always holds
    // exactly one option.
    return remember(navigationState, wiFiState) {
        derivedStateOf {
            SettingsViewState(
                navigationState = navigationState.value,
                settingsOptions = listOf(wiFiState.value),
            )
        }
    }.value
}
