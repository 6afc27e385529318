/*
 * Declares the feature flag keyed "about_us_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object AboutUsEnabledFlag : FeatureFlag("about_us_enabled", defaultValue = false)
