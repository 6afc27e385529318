package app.settings2

import app.ui.config.CommsPreference
import app.ui.config.SectionLabel

/**
 * The state to display for each of the preference sections
 */
sealed class PreferenceState {
    data class Standard(
        val label: SectionLabel,
        val toggles: List<PreferenceToggle>,
    ) : PreferenceState()

    /**
     * Carries only the preference key, with no label or toggles, unlike Standard.
     */
    data class MobileNumberRequired(
        val key: CommsPreference,
    ) : PreferenceState()
}
