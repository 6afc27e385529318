/*
 * Declares the singleton flag warm_home_discount_status_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object QuabeNoDiscountStatusEnabledFlag : FeatureFlag(flagId = "warm_home_discount_status_enabled", defaultValue = false)
