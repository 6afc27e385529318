/*
 * Declares the singleton flag octosnap_enabled, whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object OctosnapEnabledFlag : FeatureFlag(flagId = "octosnap_enabled", defaultValue = false)
