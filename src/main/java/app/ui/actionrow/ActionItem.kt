/*
 * Models the clickable entries of an action row as a closed set of items, each with text and a
 * click callback.
 */
package app.ui.actionrow

sealed class ActionItem(
    open val text: String,
    open val onClick: () -> Unit
) {
    /**
     * The style defaults to Secondary when omitted.
     */
    data class Button(
        override val text: String,
        val style: ButtonStyle2 = ButtonStyle2.Secondary,
        override val onClick: () -> Unit
    ) :
        ActionItem(text, onClick)

    data class Link(
        override val text: String,
        override val onClick: () -> Unit
    ) :
        ActionItem(text, onClick)
}
