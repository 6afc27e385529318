/*
 * Declares a singleton feature flag object, also defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object HeatpumpIoSmartControlEnabledFlag : FeatureFlag(flagId = "octopus_heatpump_io_smart_control_enabled", defaultValue = false)
