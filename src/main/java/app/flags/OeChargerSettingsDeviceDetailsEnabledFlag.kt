/*
 * Declares the singleton flag oe_charger_settings_device_details_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object OeChargerSettingsDeviceDetailsEnabledFlag : FeatureFlag(flagId = "oe_charger_settings_device_details_enabled", defaultValue = false)
