/*
 * Declares the flag keyed "new_billing_experience_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object NewBillingExperienceEnabledFlag : FeatureFlag(name = "new_billing_experience_enabled", defaultValue = false)
