/*
 * Declares the flag keyed "permanent_device_tab_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object PermanentDeviceTabEnabledFlag : FeatureFlag("permanent_device_tab_enabled", defaultValue = false)
