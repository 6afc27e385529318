/*
 * Declares the singleton flag dalvoza_shoptopus_card_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaShoptopusCardEnabledFlag : FeatureFlag(flagId = "dalvoza_shoptopus_card_enabled", defaultValue = false)
