/*
 * Declares the singleton flag add_smart_device_qr_scanner_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object AddSmartDeviceQrScannerEnabledFlag : FeatureFlag(flagId = "add_smart_device_qr_scanner_enabled", defaultValue = false)
