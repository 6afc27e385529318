/*
 * Holds a button's title, style, click callback and enabled flag, which defaults to true.
 */
package app.ui.actionrow

data class StatusAction(
    val title: String,
    val style: ButtonStyle2,
    val action: () -> Unit,
    val isEnabled: Boolean = true,
)
