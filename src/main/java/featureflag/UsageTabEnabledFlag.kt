/*
 * Declares the feature flag keyed "usage_tab_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object UsageTabEnabledFlag : FeatureFlag("usage_tab_enabled", defaultValue = false)
