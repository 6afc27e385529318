package app.ui.actionrow

import androidx.compose.runtime.Stable

/**
 * Styles that can be applied to [CalloutCard] component.
 *
 * @property hasIcon Whether the component has an icon to display.
 */
@Stable
sealed interface CalloutStyle {
    /**
     * When true, the card shows the information icon before its text.
     */
    val hasIcon: Boolean
}
