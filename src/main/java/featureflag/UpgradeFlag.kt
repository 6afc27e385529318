/*
 * Declares the string flag "upgrade", which defaults to the value string of NOT_NEEDED.
 */
package featureflag

import flags.StringFeatureFlag

object UpgradeFlag : StringFeatureFlag(name="upgrade", defaultValue = UpgradeRequirement.NOT_NEEDED.value)
