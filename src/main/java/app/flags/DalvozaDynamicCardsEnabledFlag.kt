/*
 * Declares the singleton flag dalvoza_dynamic_cards_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaDynamicCardsEnabledFlag : FeatureFlag(flagId = "dalvoza_dynamic_cards_enabled", defaultValue = false)
