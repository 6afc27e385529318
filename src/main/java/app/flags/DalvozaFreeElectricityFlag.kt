/*
 * Declares the singleton flag dalvoza_free_electricity, whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaFreeElectricityFlag : FeatureFlag(flagId = "dalvoza_free_electricity", defaultValue = false)
