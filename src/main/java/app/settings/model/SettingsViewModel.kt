/*
 * Turns the settings screen's stream of events into its view state by passing the events, together
 * with the feature flag manager and analytics provider held by this view model, to a viewState
 * function that takes all three.
 */
package app.settings.model

import kotlinx.coroutines.flow.Flow

import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel

import androidx.compose.runtime.Composable

import featureflags.FeatureFlagManager

internal class SettingsViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val featureFlagManager: FeatureFlagManager,
) : ComposeViewModel<SettingsEvent, SettingsViewState>() {

    @Composable
    override fun viewState(events: Flow<SettingsEvent>): SettingsViewState =
        viewState(
            events = events,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
        )
}
