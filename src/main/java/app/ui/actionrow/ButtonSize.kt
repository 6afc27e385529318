/*
 * Four button scales; ButtonContent maps each to spacing, icon size and typography.
 */
package app.ui.actionrow

enum class ButtonSize {
    Large,
    Regular,
    Small,
    Mini
}
