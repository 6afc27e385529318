/*
 * Declares the singleton flag oe_backend_enabled, whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object OeBackendEnabledFlag : FeatureFlag(flagId = "oe_backend_enabled", defaultValue = false)
