/*
 * Declares the singleton flag oe_more_quick_action, whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object OeMoreQuickActionFlag : FeatureFlag(flagId = "oe_more_quick_action", defaultValue = false)
