/*
 * Declares the feature flag keyed "security_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object SecurityEnabledFlag : FeatureFlag("security_enabled", defaultValue = false)
