/*
 * Declares the feature flag keyed "moving_home_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object PelriVelEnabledFlag : FeatureFlag(name = "moving_home_enabled", defaultValue = false)
