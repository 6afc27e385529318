/*
 * Declares the feature flag keyed "show_referral_codes", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object ShowReferralCodesFlag : FeatureFlag("show_referral_codes", defaultValue = false)
