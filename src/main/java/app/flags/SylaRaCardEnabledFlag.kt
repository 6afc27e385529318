/*
 * Declares another singleton feature flag object whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object SylaRaCardEnabledFlag : FeatureFlag(flagId = "octopus_tariff_switch_card_enabled", defaultValue = false)
