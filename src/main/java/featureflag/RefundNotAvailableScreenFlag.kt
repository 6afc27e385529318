/*
 * Declares the flag keyed "refund_not_available_screen", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object RefundNotAvailableScreenFlag : FeatureFlag("refund_not_available_screen", defaultValue = false)
