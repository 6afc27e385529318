/*
 * Declares the feature flag keyed "billing_tab_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object BillingTabEnabledFlag : FeatureFlag("billing_tab_enabled", defaultValue = false)
