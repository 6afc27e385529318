/*
 * Declares the feature flag keyed "my_details_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object MyDetailsEnabledFlag : FeatureFlag(name = "my_details_enabled", defaultValue = false)
