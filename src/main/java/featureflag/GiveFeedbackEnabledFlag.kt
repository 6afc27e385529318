/*
 * Declares the feature flag keyed "give_feedback_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object GiveFeedbackEnabledFlag : FeatureFlag(name = "give_feedback_enabled", defaultValue = false)
