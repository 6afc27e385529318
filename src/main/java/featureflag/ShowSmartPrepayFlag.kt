/*
 * Declares the feature flag keyed "show_smart_prepay", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object ShowSmartPrepayFlag : FeatureFlag("show_smart_prepay", defaultValue = false)
