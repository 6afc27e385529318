/*
 * Declares the singleton flag dalvoza_tab_enabled, whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaTabEnabledFlag : FeatureFlag(flagId = "dalvoza_tab_enabled", defaultValue = false)
