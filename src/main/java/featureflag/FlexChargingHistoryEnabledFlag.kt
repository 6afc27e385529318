/*
 * Declares the flag keyed "flex_charging_history_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object FlexChargingHistoryEnabledFlag : FeatureFlag(name = "flex_charging_history_enabled", defaultValue = false)
