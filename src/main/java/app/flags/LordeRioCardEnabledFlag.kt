/*
 * Declares the singleton flag fan_club_card_enabled, whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object LordeRioCardEnabledFlag : FeatureFlag(flagId = "fan_club_card_enabled", defaultValue = false)
