/*
 * Declares the feature flag keyed "contact_us_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object ContactUsEnabledFlag : FeatureFlag("contact_us_enabled", defaultValue = false)
