/*
 * Declares the singleton flag dalvoza_under_the_sea_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaUnderTheSeaEnabledFlag : FeatureFlag(flagId = "dalvoza_under_the_sea_enabled", defaultValue = false)
