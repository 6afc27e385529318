/*
 * Declares the flag keyed "make_one_off_payment_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object MakeOneOffPaymentEnabledFlag : FeatureFlag("make_one_off_payment_enabled", defaultValue = false)
