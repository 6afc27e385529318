/*
 * Declares five named constants with no properties or behavior of their own.
 */
package app.ui.actionrow

enum class ButtonStyle {
    Primary,
    Secondary,
    Secondary30,
    Outlined,
    Default
}
