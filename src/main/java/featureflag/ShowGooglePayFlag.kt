/*
 * Declares the feature flag keyed "show_google_pay", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object ShowGooglePayFlag : FeatureFlag("show_google_pay", defaultValue = false)
