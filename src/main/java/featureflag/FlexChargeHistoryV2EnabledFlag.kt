/*
 * Declares the flag keyed "flex_charge_history_v2_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object FlexChargeHistoryV2EnabledFlag : FeatureFlag("flex_charge_history_v2_enabled", defaultValue = false)
