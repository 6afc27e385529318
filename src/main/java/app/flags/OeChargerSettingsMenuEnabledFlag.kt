/*
 * Declares the singleton flag oe_charger_settings_menu_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object OeChargerSettingsMenuEnabledFlag : FeatureFlag(flagId = "oe_charger_settings_menu_enabled", defaultValue = false)
