/*
 * Declares the singleton flag dalvoza_always_on, whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaAlwaysOnFlag : FeatureFlag(flagId = "dalvoza_always_on", defaultValue = false)
