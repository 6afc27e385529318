package app.chargers.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.flags.OeChargerSettingsWifiEnabledFlag
import featureflags.FeatureFlagManager
import featureflags.compose.collectAsState
import kotlinx.coroutines.flow.Flow

/**
 * The charger settings list and the route the screen should open next (null when none).
 */
data class ChargerSettingsViewState(
    val settingsOptions: List<DeviceDetailsNavigation>,
    val navigationState: SettingsRoute?,
)

/**
 * Charger details are always listed; Wi-Fi settings only while their feature flag is on. A
 * NavigateTo effect sets the route, NavigationComplete clears it.
 */
@Composable
internal fun chargerSettingsViewState(
    events: Flow<DeviceDetailsEffect>,
    featureFlagManager: FeatureFlagManager,
): ChargerSettingsViewState {
    val wifiEnabled = featureFlagManager.collectAsState(OeChargerSettingsWifiEnabledFlag)
    val navigationState = remember { mutableStateOf<SettingsRoute?>(null) }

    LaunchedEffect(events) {
        events.collect { effect ->
            when (effect) {
                is DeviceDetailsEffect.NavigateTo -> navigationState.value = effect.route
                DeviceDetailsEffect.NavigationComplete -> navigationState.value = null
            }
        }
    }

    val settingsOptions = buildList {
        add(DeviceDetailsNavigation.Navigate(SettingsRoute.ChargerDetails))
        if (wifiEnabled.value) {
            add(DeviceDetailsNavigation.Navigate(SettingsRoute.WiFiSettings))
        }
    }

    return ChargerSettingsViewState(
        settingsOptions = settingsOptions,
        navigationState = navigationState.value,
    )
}
