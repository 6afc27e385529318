/*
 * Declares the feature flag keyed "show_apple_pay", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object ShowApplePayFlag : FeatureFlag("show_apple_pay", defaultValue = false)
