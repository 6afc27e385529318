/*
 * Models an action-row entry as either a styled button, defaulting to Primary and Filled, or a
 * plain link.
 */
package app.ui.actionrow

sealed class ActionItem2(
    open val text: String
) {
    data class Button(
        override val text: String,
        val style: ButtonStyle2 = ButtonStyle2.Primary,
        val variant: ButtonVariant = ButtonVariant.Filled,
    ) : ActionItem2(text)
    data class Link(
        override val text: String
    ) : ActionItem2(text)
}
