/*
 * Supplies the settings screen's state by passing the incoming DeviceDetailsEffect flow and the
 * feature flag manager to chargerSettingsViewState, which computes it during composition.
 */
package app.chargers.settings

import androidx.compose.runtime.Composable
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import app.mvi.ComposeViewModel

internal class ChargerSettingsViewModel(
    private val featureFlagManager: FeatureFlagManager,
) : ComposeViewModel<DeviceDetailsEffect, ChargerSettingsViewState>() {
    
    @Composable
    override fun viewState(events: Flow<DeviceDetailsEffect>): ChargerSettingsViewState {
        return chargerSettingsViewState(
            events = events,
            featureFlagManager = featureFlagManager,
        )
    }
}
