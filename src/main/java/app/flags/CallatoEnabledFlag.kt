/*
 * Declares the singleton flag callato_enabled, whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object CallatoEnabledFlag : FeatureFlag(flagId = "callato_enabled", defaultValue = false)
