/*
 * Declares the feature flag keyed "usage_redesign_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object UsageRedesignEnabledFlag : FeatureFlag("usage_redesign_enabled", defaultValue = false)
