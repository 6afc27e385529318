package unnamed

import flexsettings.FlexDeviceSettingsScreenDestinationNavArgs

/*
 * The flex device settings screen under the names its graph lists it by.
 */

/** The settings graph's arguments: those of its only destination. */
typealias FlexDeviceSettingsNavArgs = FlexDeviceSettingsScreenDestinationNavArgs

val FlexDeviceSettingsScreenDestination = flexsettings.FlexDeviceSettingsScreenDestination
