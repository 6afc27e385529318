/*
 * Declares the flag keyed "one_off_payment_quick_amounts", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object OneOffPaymentQuickAmountsFlag : FeatureFlag("one_off_payment_quick_amounts", defaultValue = false)
