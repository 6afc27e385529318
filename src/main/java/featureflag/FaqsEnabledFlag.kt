/*
 * Declares the feature flag keyed "faqs_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object FaqsEnabledFlag : FeatureFlag("faqs_enabled", defaultValue = false)
