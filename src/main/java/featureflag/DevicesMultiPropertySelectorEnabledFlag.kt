/*
 * Declares the flag keyed "devices_multi_property_selector_enabled", which defaults to true.
 */
package featureflag

import flags.FeatureFlag

object DevicesMultiPropertySelectorEnabledFlag : FeatureFlag(name = "devices_multi_property_selector_enabled", defaultValue = true)
