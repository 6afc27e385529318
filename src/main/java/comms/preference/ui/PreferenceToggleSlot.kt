package comms.preference.ui

import androidx.compose.runtime.Composable
import app.settings2.PreferenceToggle

/**
 * A composable slot that renders UI for a [PreferenceToggle] setting.
 */
interface PreferenceToggleSlot {
    @Composable
    fun renderPreferenceToggle(
        preference: PreferenceToggle,
        onToggle: (Boolean) -> Unit,
    )

    companion object {
        /**
         * Default implementation that doesn't render anything.
         */
        val NotProvided = object : PreferenceToggleSlot {
            @Composable
            override fun renderPreferenceToggle(
                preference: PreferenceToggle,
                onToggle: (Boolean) -> Unit,
            ) {
                // No UI rendered
            }
        }
    }
}
