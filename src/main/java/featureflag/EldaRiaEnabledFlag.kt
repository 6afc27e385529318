/*
 * Declares the flag keyed "referral_history_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object EldaRiaEnabledFlag : FeatureFlag("referral_history_enabled", defaultValue = false)
