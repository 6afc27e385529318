/*
 * Holds a button's label, whether it can be pressed, and its click handler.
 */
package app.howtoplay

internal data class CallToAction(
    val text: String,
    val enabled: Boolean = true,
    val onClick: () -> Unit
)
