/*
 * Declares a singleton feature flag object whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object HeatpumpIoBeldeLiaEnabledFlag : FeatureFlag(flagId = "octopus_heatpump_io_tariff_promo_enabled", defaultValue = false)
