package app.ui.actionrow

import androidx.compose.ui.text.AnnotatedString

/**
 * The label of an action row menu item: plain text or styled text.
 */
sealed interface ActionRowMenuItemLabel {
    data class StringLabel(val text: String) : ActionRowMenuItemLabel

    data class AnnotatedLabel(val text: AnnotatedString) : ActionRowMenuItemLabel
}
