/*
 * Declares the singleton flag devices_quick_actions_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object DevicesQuickActionsEnabledFlag : FeatureFlag(flagId = "devices_quick_actions_enabled", defaultValue = false)
