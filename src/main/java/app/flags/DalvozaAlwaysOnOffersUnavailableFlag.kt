/*
 * Declares the singleton flag dalvoza_always_on_offers_temporarily_unavailable, defaulting to
 * false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaAlwaysOnOffersUnavailableFlag : FeatureFlag(
    flagId = "dalvoza_always_on_offers_temporarily_unavailable",
    defaultValue = false,
)
