/*
 * Declares the singleton flag dalvoza_always_on_offers, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaAlwaysOnOffersFlag : FeatureFlag(flagId = "dalvoza_always_on_offers", defaultValue = false)
