/*
 * Chooses between a filled pill button and a bordered outlined one.
 */
package app.ui.actionrow

enum class ButtonVariant {
    Filled, Outlined,
}
