/*
 * Feature flag for flow temperature settings that defaults to off.
 */
package belmetia

import app.featureflags.FeatureFlag

object SettingsEnabledFlag : FeatureFlag(
    key = "heatpump_flow_temperature_settings_enabled",
    defaultValue = false
)
