/*
 * Lists the two style options that pick pill button colors.
 */
package app.ui.actionrow

enum class ButtonStyle2 {
    Primary, Secondary
}
