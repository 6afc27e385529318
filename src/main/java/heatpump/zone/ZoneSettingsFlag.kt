package heatpump.zone

import app.featureflags.FeatureFlag

/**
 * Shows the rename-heating-zones settings entry. Defaults to false when no value is set for this
 * key.
 */
object ZoneSettingsFlag : FeatureFlag(
    key = "heatpump_zone_settings_enabled",
    defaultValue = false
)
