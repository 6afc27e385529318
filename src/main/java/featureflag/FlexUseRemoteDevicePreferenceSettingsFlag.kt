/*
 * Declares the flag keyed "flex_use_remote_device_preference_settings", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object FlexUseRemoteDevicePreferenceSettingsFlag : FeatureFlag("flex_use_remote_device_preference_settings", defaultValue = false)
