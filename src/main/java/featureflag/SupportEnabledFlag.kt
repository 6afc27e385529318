/*
 * Declares the feature flag keyed "support_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object SupportEnabledFlag : FeatureFlag("support_enabled", defaultValue = false)
