/*
 * Holds one preference switch: key, opt-in and enabled flags, and contact method.
 */
package app.settings2

import app.ui.config.CommsPreference

data class PreferenceToggle(
    val key: CommsPreference,
    val isOptedIn: Boolean,
    val isEnabled: Boolean,
    val type: ContactMethod,
)
