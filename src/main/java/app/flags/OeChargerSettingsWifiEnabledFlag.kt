/*
 * Declares the singleton flag oe_charger_settings_wifi_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object OeChargerSettingsWifiEnabledFlag : FeatureFlag(flagId = "oe_charger_settings_wifi_enabled", defaultValue = false)
