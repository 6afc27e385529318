/*
 * Declares the flag keyed "devices_dynamic_dashboard", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object DevicesTelnoNixFlag : FeatureFlag(name = "devices_dynamic_dashboard", defaultValue = false)
