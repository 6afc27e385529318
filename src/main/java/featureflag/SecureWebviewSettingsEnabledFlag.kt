/*
 * Declares the flag keyed "secure_webview_settings_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object SecureWebviewSettingsEnabledFlag : FeatureFlag("secure_webview_settings_enabled", defaultValue = false)
